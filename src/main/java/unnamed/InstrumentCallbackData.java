/*
 * A protobuf-lite message holding one instrument id with a presence bit field. A static block
 * builds the default instance and registers it with ProtoLiteBase. dynamicMethod answers the base
 * class's numbered requests with a new instance, a builder, the default instance, message info or
 * one shared parser.
 */
package unnamed;

/**
 * What the instrument manager flow hands back when it has added or changed a payment
 * instrument: the id of that instrument.
 */
public final class InstrumentCallbackData extends ProtoLiteBase<InstrumentCallbackData, MessageBuilder>
        implements ProtoMessageType {
    public static final InstrumentCallbackData DEFAULT_INSTANCE;
    /** Bit 2 is set when f1InstrumentId is. */
    public int bitField;
    public long f1InstrumentId;

    static {
        InstrumentCallbackData defaultInstance = new InstrumentCallbackData();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(InstrumentCallbackData.class, defaultInstance);
    }

    private InstrumentCallbackData() {}

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        // The request number is shifted down by one. Request 4 lands on case 3 and yields a fresh
        // instance, and request 2 has no case and yields null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new InstrumentCallbackData();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The volatile field is read once into a local and checked again under the class
                // lock, so concurrent first calls create and publish only one parser.
                ProtoParser<InstrumentCallbackData> parser = PARSER;
                if (parser == null) {
                    synchronized (InstrumentCallbackData.class) {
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

    private static volatile ProtoParser<InstrumentCallbackData> PARSER;
}
