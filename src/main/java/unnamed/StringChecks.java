/*
 * Tells whether a string is missing or has no characters.
 */
package unnamed;

/**
 * String checks.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
