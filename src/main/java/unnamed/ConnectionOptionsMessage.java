/*
 * Message type holding an enabled flag and a connection mode. It is built around one default
 * instance that is registered with ProtoLiteBase when the class loads. dynamicMethod answers the
 * base class's numbered requests for metadata, builders, fresh instances and a lazily made parser,
 * and each of these is derived from that default instance.
 */
package unnamed;

public final class ConnectionOptionsMessage extends ProtoLiteBase<ConnectionOptionsMessage, MessageBuilder> implements ProtoMessageType
{
    /**
     * Created on first request in dynamicMethod; volatile, so a parser published by one thread is
     * fully visible to others without locking.
     */
    private static volatile ProtoParser<ConnectionOptionsMessage> PARSER;
    public static final ConnectionOptionsMessage DEFAULT_INSTANCE;
    private int bitmask;
    public boolean enabled;
    public ConnectionMode mode;

    static {
        // Registration runs once, during static initialization, so DEFAULT_INSTANCE is set before
        // any dynamicMethod call can use it.
        ProtoLiteBase.registerDefaultInstance(ConnectionOptionsMessage.class, DEFAULT_INSTANCE = new ConnectionOptionsMessage());
    }

    private ConnectionOptionsMessage() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n is shifted down by one, so n=1 hits case 0 and n=7 hits case 6; n=2 and any n outside
        // 1..7 fall through to null.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(ConnectionOptionsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 4: {
                return new MessageBuilder(ConnectionOptionsMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                // Answers this request with byte 1, whatever the field values are.
                return (byte) 1;
            }
            case 5: {
                return ConnectionOptionsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<ConnectionOptionsMessage> defaultInstanceParser;
                if ((defaultInstanceParser = ConnectionOptionsMessage.PARSER) == null) {
                    synchronized (ConnectionOptionsMessage.class) {
                        if ((defaultInstanceParser = ConnectionOptionsMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<ConnectionOptionsMessage>(ConnectionOptionsMessage.DEFAULT_INSTANCE);
                            ConnectionOptionsMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new ConnectionOptionsMessage();
            }
        }
        return null;
    }
}
