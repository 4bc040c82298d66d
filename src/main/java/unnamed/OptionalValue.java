package unnamed;

/**
 * An immutable holder of one value or of none (AbsentValue.INSTANCE). Two instances are equal
 * when both are empty or both hold equal values.
 */
public class OptionalValue<T> {
  /** The held value; null only when empty. */
  public final T value;

  /** A null value makes an empty instance. */
  protected OptionalValue(T value) {
    this.value = value;
  }

  /** Throws NullPointerException when value is null. */
  public static <T> OptionalValue<T> of(T value) {
    if (value == null) {
      throw new NullPointerException();
    }
    return new OptionalValue<>(value);
  }

  @SuppressWarnings("unchecked")
  public static <T> OptionalValue<T> ofNullable(T value) {
    return value == null ? (OptionalValue<T>) (OptionalValue) AbsentValue.INSTANCE : new OptionalValue<>(value);
  }

  public final boolean isPresent() {
    return value != null;
  }

  /** Throws IllegalStateException when empty. */
  public final T get() {
    if (value == null) {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
    return value;
  }

  /** The value, or defaultValue when empty. */
  public final T or(T defaultValue) {
    if (defaultValue == null) {
      throw new NullPointerException("use orNull() instead of or(null)");
    }
    return value != null ? value : defaultValue;
  }

  public final T orNull() {
    return value;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof OptionalValue)) {
      return false;
    }
    Object otherValue = ((OptionalValue<?>) other).value;
    return value == null ? otherValue == null : value.equals(otherValue);
  }

  @Override
  public final int hashCode() {
    return value == null ? 0 : 0x598df91c + value.hashCode();
  }

  @Override
  public final String toString() {
    return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
  }
}
