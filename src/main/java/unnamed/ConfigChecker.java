package unnamed;

/** Reads the prompt context a survey was shown in. */
final class ConfigChecker {
    private ConfigChecker() {}

    /** The account the prompt was shown for; null for a prompt shown with no context. */
    static String describe(Object promptContext) {
        return promptContext == null ? null : String.valueOf(promptContext);
    }
}
