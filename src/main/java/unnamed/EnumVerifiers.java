package unnamed;

/**
 * Verifiers of the enum fields the message infos name. The enums' numbers are not spelled out in
 * this source, so each accepts every number; the runtime keeps enum fields as the numbers read.
 */
final class EnumVerifiers {
    private static final IntChecker ANY_NUMBER = number -> true;

    static final IntChecker DEFAULT = ANY_NUMBER;
    static final IntChecker SESSION_FLAGS = ANY_NUMBER;
    static final IntChecker EXPERIMENT_VERIFIER = ANY_NUMBER;
    static final IntChecker EXPERIMENT_FIRST_VERIFIER = ANY_NUMBER;
    static final IntChecker EXPERIMENT_SECOND_VERIFIER = ANY_NUMBER;
    static final IntChecker INDEX_RANGE_VERIFIER = ANY_NUMBER;
    static final IntChecker MEDIA_DESCRIPTOR_VERIFIER = ANY_NUMBER;
    static final IntChecker PROGRESS_VERIFIER = ANY_NUMBER;
    static final IntChecker RANGE_VERIFIER = ANY_NUMBER;
    static final IntChecker CONFIG_FIRST_VERIFIER = ANY_NUMBER;
    static final IntChecker CONFIG_SECOND_VERIFIER = ANY_NUMBER;
    static final IntChecker CONFIG_THIRD_VERIFIER = ANY_NUMBER;
    static final IntChecker OPTIONS_VERIFIER = ANY_NUMBER;
    static final IntChecker SYNC_STATS_VERIFIER = ANY_NUMBER;
}
