/*
 * Protocol-buffer lite message carrying a label string and an enabled flag. The static block
 * creates the shared default instance and registers it with ProtoLiteBase, which then calls
 * dynamicMethod to get message info, new instances, builders, the default and the parser.
 */
package unnamed;

public final class PrimesPluginSettings extends ProtoLiteBase<PrimesPluginSettings, MessageBuilder> implements ProtoMessageType {
    public static final PrimesPluginSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser<PrimesPluginSettings> PARSER;
    private int bitField0;
    public String label_ = "";
    public boolean enabled_;

    static {
        PrimesPluginSettings defaultInstance = new PrimesPluginSettings();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(PrimesPluginSettings.class, defaultInstance);
    }

    private PrimesPluginSettings() {
    }

    /**
     * The switch works on the operation code minus one; codes without a case return null.
     */
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new PrimesPluginSettings();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The parser is created lazily with double-checked locking: the volatile field is
                // read again inside the class lock, so concurrent callers end up sharing one
                // parser.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (PrimesPluginSettings.class) {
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
}
