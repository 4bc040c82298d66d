package unnamed;

/**
 * Argument checks with a message template whose %s are filled with the given values.
 */
public final class JavaCompatibility {
    private JavaCompatibility() {
    }

    public static void checkArgument(boolean condition, String template, Object first, Object second) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, first, second));
        }
    }
}
