package unnamed;

/**
 * An optional value: a FlagProviderImpl holds one, Absent.INSTANCE holds none. Equal when both
 * are absent or both hold equal values.
 */
public abstract class FlagProvider2<T> {
  /** The held value; null only in Absent. */
  public final T value;

  protected FlagProvider2(T value) {
    this.value = value;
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

  public final boolean isPresent() {
    return value != null;
  }

  /** Throws IllegalStateException when absent. */
  public final T get() {
    if (value == null) {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
    return value;
  }

  /** The held value, or defaultValue when absent. */
  public final T valueOr(T defaultValue) {
    if (defaultValue == null) {
      throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
    }
    return value != null ? value : defaultValue;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof FlagProvider2)) {
      return false;
    }
    Object otherValue = ((FlagProvider2<?>) other).value;
    return value == null ? otherValue == null : value.equals(otherValue);
  }

  @Override
  public final int hashCode() {
    return value == null ? 0x79a31aac : 0x598df91c + value.hashCode();
  }

  @Override
  public final String toString() {
    return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
  }
}
