package unnamed;

/** Values of the assistant integration. */
public final class AssistantDefaults {
    /** The result of a request the assistant answers with nothing. */
    public static final Void VALUE = null;

    private AssistantDefaults() {
    }
}
