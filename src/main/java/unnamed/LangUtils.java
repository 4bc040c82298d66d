package unnamed;

/**
 * Null-safe helpers for comparing and joining values.
 */
public final class LangUtils {
    private LangUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The text followed by the value's string form, "null" for null. */
    public static String stringPlus(String text, Object value) {
        return String.valueOf(text) + value;
    }
}
