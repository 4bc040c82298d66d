package unnamed;

public final class ProtoMessage extends fur<ProtoMessage, fum> implements fvz {
    private int flags;
    public String name = "";
    public fva<ItemMessage> items = (fva<ItemMessage>) (fva) fwh.b;
    public boolean enabled;
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private static volatile fwe<ProtoMessage> parser;

    static {
        // Registers the default instance.
        E(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    @Override
    protected final Object a(int method, Object args) {
        switch (method - 1) {
            case 0:
                return (byte) 1;

            case 2:
                Object[] types = new Object[]{"", "", "", ItemMessage.class, ""};
                return D(DEFAULT_INSTANCE, "", types);

            case 3:
                return new ProtoMessage();

            case 4:
                return new fum<>(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                fwe<ProtoMessage> p = parser;
                if (p == null) {
                    synchronized (ProtoMessage.class) {
                        p = parser;
                        if (p == null) {
                            p = new fun<>(DEFAULT_INSTANCE);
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
