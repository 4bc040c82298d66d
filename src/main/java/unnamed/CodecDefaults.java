package unnamed;

/** The choice when no hardware decoder fits: no name, no low latency. */
public final class CodecDefaults {
    public static final CodecChoice NONE = new CodecChoice(null, false);

    private CodecDefaults() {}
}
