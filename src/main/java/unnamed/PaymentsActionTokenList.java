/*
 * Holds a list of action token entries and one secure payload as a lite protobuf message. The
 * shared default instance is built and registered in the static block. dynamicMethod hands out
 * that instance, new empty messages, builders, message info, or a single parser made on the first
 * request for it.
 */
package unnamed;

/**
 * The action tokens of a purchase manager flow with the payload they secure.
 */
public final class PaymentsActionTokenList extends ProtoLiteBase<PaymentsActionTokenList, MessageBuilder>
        implements ProtoMessageType {
    public static final PaymentsActionTokenList DEFAULT_INSTANCE;
    /**
     * Points at the shared empty list until entries are set, so a fresh message has no entries.
     */
    public ProtoList<PaymentsActionTokenEntry> tokens;
    /** The encrypted payload the purchase manager flow passes on. */
    public ByteMessage securePayload;

    static {
        PaymentsActionTokenList defaultInstance = new PaymentsActionTokenList();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(PaymentsActionTokenList.class, defaultInstance);
    }

    private PaymentsActionTokenList() {
        // The raw ProtoList cast lets the shared empty list stand in for the typed entry list.
        tokens = (ProtoList) EmptyProtoList.EMPTY_LIST;
        securePayload = ByteMessage.EMPTY;
    }

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // Request numbers start at 1, so request 1 reaches case 0 and answers byte 1, and any
        // number without a case answers null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PaymentsActionTokenList();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            // Only the first request builds the parser; the class lock and the recheck keep two
            // threads from each making one.
            case 6: {
                ProtoParser<PaymentsActionTokenList> parser = PARSER;
                if (parser == null) {
                    synchronized (PaymentsActionTokenList.class) {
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

    private static volatile ProtoParser<PaymentsActionTokenList> PARSER;
}
