/*
 * Holds one action token, an id string and its bytes, as a lite protobuf message. The static block
 * builds and registers the shared default instance first. dynamicMethod then answers the base
 * class's numbered requests from that instance: new instances, builders, message info, or one
 * parser made when first asked for.
 */
package unnamed;

/**
 * One action token of a purchase manager flow: its id and the token bytes.
 */
public final class PaymentsActionTokenEntry extends ProtoLiteBase<PaymentsActionTokenEntry, MessageBuilder>
        implements ProtoMessageType {
    public static final PaymentsActionTokenEntry DEFAULT_INSTANCE;
    public String id;
    public ByteMessage token;

    static {
        PaymentsActionTokenEntry defaultInstance = new PaymentsActionTokenEntry();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(PaymentsActionTokenEntry.class, defaultInstance);
    }

    /**
     * A new entry starts with an empty id and empty token bytes, never null.
     */
    private PaymentsActionTokenEntry() {
        id = "";
        token = ByteMessage.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Requests are numbered from 1, so request 7 reaches case 6 and gets the parser, while
        // request 2 finds no case and gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PaymentsActionTokenEntry();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The field is checked again under the class lock, and PARSER is volatile, so
                // every caller gets the one parser that was made first.
                ProtoParser<PaymentsActionTokenEntry> parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentsActionTokenEntry.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                return null;
        }
    }

    private static volatile ProtoParser<PaymentsActionTokenEntry> PARSER;
}
