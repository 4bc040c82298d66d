package unnamed;

/** How the app's SDK logs are turned into the bytes a transport sends. */
public final class LogSource {
    private LogSource() {}

    /** Serializes a log message to its wire bytes. */
    public static final Transformer<ProtoLiteBase<?, ?>, byte[]> sdkSource = ProtoLiteBase::toByteArray;
}
