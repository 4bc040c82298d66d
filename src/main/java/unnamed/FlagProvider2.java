package unnamed;

/**
 * An optional value under the names some callers use: a FlagProviderImpl holds one,
 * Absent.INSTANCE holds none.
 */
public abstract class FlagProvider2<T> extends OptionalValue<T> {
  protected FlagProvider2(T value) {
    super(value);
  }

  /** Throws NullPointerException when value is null. */
  public static <T> FlagProvider2<T> of(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return new FlagProviderImpl<>(value);
  }

  @SuppressWarnings("unchecked")
  public static <T> FlagProvider2<T> fromNullable(T value) {
    return value == null ? (FlagProvider2<T>) (FlagProvider2) Absent.INSTANCE : of(value);
  }

  /** The held value, or defaultValue when absent. */
  public final T valueOr(T defaultValue) {
    return or(defaultValue);
  }
}
