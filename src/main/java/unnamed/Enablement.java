package unnamed;

/**
 * Whether a metric is on, as a number: 1 default, 2 disabled, 3 enabled; 0 means unset.
 */
public final class Enablement {
    private Enablement() {
    }

    /** Throws NullPointerException for 0, the unset value. */
    public static void checkValue(int enablement) {
        if (enablement == 0) {
            throw new NullPointerException("enablement is unset");
        }
    }

    public static String toName(int enablement) {
        switch (enablement) {
            case 1:
                return "DEFAULT";
            case 2:
                return "DISABLED";
            case 3:
                return "ENABLED";
            default:
                return "null";
        }
    }
}
