/*
 * Protobuf-lite message with a string name, a repeated ItemMessage list and an enabled flag, all
 * starting empty. Its class-wide default instance is registered once in the static block.
 * dynamicMethod answers the runtime by number with one of: an initialized marker, message info, a
 * new instance, a builder, the default instance or a lazily built parser.
 */
package unnamed;

public final class ProtoMessage extends ProtoLiteBase<ProtoMessage, MessageBuilder> implements ProtoMessageType {
    private int flags;
    public String name = "";
    public ProtoList<ItemMessage> items = (ProtoList<ItemMessage>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    public boolean enabled;
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile ProtoParser<ProtoMessage> parser;

    static {
        // Registers the default instance.
        registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    protected final Object dynamicMethod(int method, Object args) {
        // Method values 1, 3, 4, 5, 6 and 7 are handled; 2 and any other value return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] types = new Object[]{"", "", "", ItemMessage.class, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", types);

            case 3:
                return new ProtoMessage();

            case 4:
                return new MessageBuilder<>(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking on the volatile field creates and publishes a single
                // parser.
                ProtoParser<ProtoMessage> p = parser;
                if (p == null) {
                    synchronized (ProtoMessage.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;

            default:
                return null;
        }
    }
}
