package unnamed;

/**
 * Null-safe equality and string concatenation.
 */
public final class LangUtils {
  private LangUtils() {}

  /** True when both are null or first equals second. */
  public static boolean areEqual(Object first, Object second) {
    return first == null ? second == null : first.equals(second);
  }

  /** prefix followed by the text of value, "null" for null. */
  public static String stringPlus(String prefix, Object value) {
    return String.valueOf(prefix) + value;
  }
}
