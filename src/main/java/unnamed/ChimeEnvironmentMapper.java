package unnamed;

/** Maps the environment number of the bundled push configuration. */
public final class ChimeEnvironmentMapper {
    private ChimeEnvironmentMapper() {
    }

    /**
     * Returns the number plus one for the known numbers 0 (unspecified) to 4, so 1 means
     * unspecified and 2 to 5 PRODUCTION, AUTOPUSH, STAGING and AUTOPUSH_PRODDATA; 0 for an unknown
     * number.
     */
    public static int toValue(int environment) {
        return environment >= 0 && environment <= 4 ? environment + 1 : 0;
    }
}
