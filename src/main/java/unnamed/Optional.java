package unnamed;

/**
 * An optional value under the names some callers use: a Present holds one,
 * Absent.INSTANCE holds none.
 */
public abstract class Optional<T> extends OptionalValue<T> {
  protected Optional(T value) {
    super(value);
  }

  /** Throws NullPointerException when value is null. */
  public static <T> Optional<T> of(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return new Present<>(value);
  }

  @SuppressWarnings("unchecked")
  public static <T> Optional<T> fromNullable(T value) {
    return value == null ? (Optional<T>) (Optional) Absent.INSTANCE : of(value);
  }

  /** The held value, or defaultValue when absent. */
  public final T valueOr(T defaultValue) {
    return or(defaultValue);
  }
}
