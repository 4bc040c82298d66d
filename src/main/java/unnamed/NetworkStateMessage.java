/*
 * Message type carrying a state code, a signal strength and an address sub-message typed as
 * InputEventSink. As with the other message types, a default instance is registered during static
 * initialization. dynamicMethod serves every base-class request from that instance, including a
 * parser that is created once on demand.
 */
package unnamed;

public final class NetworkStateMessage extends ProtoLiteBase<NetworkStateMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<NetworkStateMessage> PARSER;
    public static final NetworkStateMessage DEFAULT_INSTANCE;
    /**
     * Reference field with no initializer, so it is null on a new instance and on the default;
     * readers must handle null.
     */
    public InputEventSink address;
    public int state;
    public int strength;

    static {
        ProtoLiteBase.registerDefaultInstance(NetworkStateMessage.class, DEFAULT_INSTANCE = new NetworkStateMessage());
    }

    private NetworkStateMessage() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Subtracting one maps n=1..7 onto cases 0..6; n=2 hits no case and returns null, as any
        // unknown n does.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(NetworkStateMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 4: {
                return new MessageBuilder(NetworkStateMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return NetworkStateMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<NetworkStateMessage> defaultInstanceParser;
                // Concurrent first callers may both see null here; only the one that re-reads null
                // inside the lock creates the parser.
                if ((defaultInstanceParser = NetworkStateMessage.PARSER) == null) {
                    synchronized (NetworkStateMessage.class) {
                        if ((defaultInstanceParser = NetworkStateMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<NetworkStateMessage>(NetworkStateMessage.DEFAULT_INSTANCE);
                            NetworkStateMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new NetworkStateMessage();
            }
        }
        return null;
    }
}
