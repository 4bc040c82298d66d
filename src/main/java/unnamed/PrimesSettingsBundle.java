/*
 * Protocol-buffer lite message holding a repeated list of PrimesPluginSettings. Its default
 * instance is created and registered in the static block, and ProtoLiteBase drives it through
 * dynamicMethod, whose message info names PrimesPluginSettings as the element type of the list.
 */
package unnamed;

public final class PrimesSettingsBundle extends ProtoLiteBase<PrimesSettingsBundle, MessageBuilder> implements ProtoMessageType {
    public static final PrimesSettingsBundle DEFAULT_INSTANCE;
    private static volatile ProtoParser<PrimesSettingsBundle> PARSER;
    public ProtoList<PrimesPluginSettings> settings_;

    static {
        PrimesSettingsBundle defaultInstance = new PrimesSettingsBundle();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoLiteBase.registerDefaultInstance(PrimesSettingsBundle.class, defaultInstance);
    }

    private PrimesSettingsBundle() {
        // Starts as the shared empty list, so a new or default bundle has no settings without
        // allocating a list.
        this.settings_ = (ProtoList<PrimesPluginSettings>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    }

    /**
     * The operation code minus one picks the result; unmatched codes give null, and the builder
     * case seeds a builder from the default instance.
     */
    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] fields = {"", PrimesPluginSettings.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3:
                return new PrimesSettingsBundle();
            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Same lazy, double-checked parser creation as the settings message, locked on
                // this class.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    synchronized (PrimesSettingsBundle.class) {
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
