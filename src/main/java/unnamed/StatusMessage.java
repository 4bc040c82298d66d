/*
 * Message type with a single active flag plus a private bitmask, built on a default instance that
 * is registered at class load. dynamicMethod returns metadata, builders, new instances or a shared
 * parser, chosen by request number.
 */
package unnamed;

public final class StatusMessage extends ProtoLiteBase<StatusMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<StatusMessage> PARSER;
    public static final StatusMessage DEFAULT_INSTANCE;
    public boolean active;
    private int bitmask;

    static {
        // Because DEFAULT_INSTANCE is assigned inside the registration call, it is set before the
        // static block ends and before any dynamicMethod call.
        ProtoLiteBase.registerDefaultInstance(StatusMessage.class, DEFAULT_INSTANCE = new StatusMessage());
    }

    private StatusMessage() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n-1 picks the case: n=1 gives byte 1, n=3 the message info and n=7 the parser; any other
        // n, n=2 included, gives null.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(StatusMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 4: {
                return new MessageBuilder(StatusMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return StatusMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<StatusMessage> defaultInstanceParser;
                // The local copy keeps the field read to one on the fast path; the synchronized
                // re-check stops a second parser from replacing the first.
                if ((defaultInstanceParser = StatusMessage.PARSER) == null) {
                    synchronized (StatusMessage.class) {
                        if ((defaultInstanceParser = StatusMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<StatusMessage>(StatusMessage.DEFAULT_INSTANCE);
                            StatusMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new StatusMessage();
            }
        }
        return null;
    }
}
