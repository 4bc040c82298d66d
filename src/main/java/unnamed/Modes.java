package unnamed;

/**
 * Enum lookups of the push configuration messages: each gives the value one above a known number,
 * or 0 for an unknown one.
 */
final class Modes {
    private Modes() {}

    /** The push environment: numbers 0 (unspecified) to 4. */
    static int isModeA(int number) {
        return ChimeEnvironmentMapper.toValue(number);
    }

    /** A notification channel's importance, as {@link Importance} reads it. */
    static int isModeB(int number) {
        return Importance.forKind(number);
    }
}
