package unnamed;

/** Small helpers for equality, string building and late-initialised property checks. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Null-safe equality: two nulls are equal. */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The prefix followed by the value's text ("null" for null). */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** Throws for a property read before it was set. */
    public static void throwUninitializedPropertyAccess(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
