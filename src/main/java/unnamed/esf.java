package unnamed;

/**
 * An optional value under its short name: f makes one, e tells whether it holds a value, b
 * returns it and c returns it or a default. Equal when both hold none or equal values.
 */
public final class esf<T> {
  private static final esf<Object> ABSENT = new esf<>(null);

  private final T value;

  private esf(T value) {
    this.value = value;
  }

  /** An instance holding value, or the empty one when value is null. */
  @SuppressWarnings("unchecked")
  public static <T> esf<T> f(T value) {
    return value == null ? (esf<T>) ABSENT : new esf<>(value);
  }

  public final boolean e() {
    return value != null;
  }

  /** Throws IllegalStateException when empty. */
  public final T b() {
    if (value == null) {
      throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }
    return value;
  }

  public final T c(T defaultValue) {
    if (defaultValue == null) {
      throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
    }
    return value != null ? value : defaultValue;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof esf)) {
      return false;
    }
    Object otherValue = ((esf<?>) other).value;
    return value == null ? otherValue == null : value.equals(otherValue);
  }

  @Override
  public final int hashCode() {
    return value == null ? 0 : value.hashCode();
  }
}
