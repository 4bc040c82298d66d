package unnamed;

/**
 * String helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True for null and for "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
