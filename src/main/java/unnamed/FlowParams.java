package unnamed;

/**
 * The parameters of a payments flow as the flow intent carries them: the encrypted parameters the
 * server made for the flow and, for a buyflow, unencrypted ones beside them.
 */
public final class FlowParams extends ProtoLiteBase<FlowParams, MessageBuilder>
        implements ProtoMessageType {
    public static final FlowParams DEFAULT_INSTANCE;
    /** Which field the encrypted parameters stand in: 7 for openPayments, 29 for the buyflow. */
    public int encryptedParamsCase;
    /** The encrypted parameters, a ByteMessage. */
    public Object encryptedParams;
    /** 28 when unencrypted parameters are set. */
    public int unencryptedParamsCase;
    /** The unencrypted parameters, a ByteMessage. */
    public Object unencryptedParams;

    static {
        FlowParams defaultInstance = new FlowParams();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(FlowParams.class, defaultInstance);
    }

    private FlowParams() {}

    @Override
    protected final Object dynamicMethod(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FlowParams();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                ProtoParser<FlowParams> parser = PARSER;
                if (parser == null) {
                    synchronized (FlowParams.class) {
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

    private static volatile ProtoParser<FlowParams> PARSER;
}
