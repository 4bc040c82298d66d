/*
 * Message type with no fields, following the same pattern as the other message types. A default
 * instance is registered at class load, and dynamicMethod hands out metadata, builders, new
 * instances and a lazily built parser.
 */
package unnamed;

public final class EmptyMessage3 extends ProtoLiteBase<EmptyMessage3, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<EmptyMessage3> PARSER;
    public static final EmptyMessage3 DEFAULT_INSTANCE;

    static {
        ProtoLiteBase.registerDefaultInstance(EmptyMessage3.class, DEFAULT_INSTANCE = new EmptyMessage3());
    }

    private EmptyMessage3() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // n=1 returns the constant byte 1 and n=6 the default instance; n=2 and n outside 1..7
        // return null.
        switch (n - 1) {
            case 2: {
                // Unlike the messages that have fields, this type passes null for the object
                // array.
                return ProtoLiteBase.newMessageInfo(DEFAULT_INSTANCE, "", null);
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<EmptyMessage3> defaultInstanceParser;
                // PARSER is read into a local so the common path costs one volatile read; the
                // check repeats inside the lock before anything is created.
                if ((defaultInstanceParser = EmptyMessage3.PARSER) == null) {
                    synchronized (EmptyMessage3.class) {
                        if ((defaultInstanceParser = EmptyMessage3.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<EmptyMessage3>(EmptyMessage3.DEFAULT_INSTANCE);
                            EmptyMessage3.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new EmptyMessage3();
            }
        }
        return null;
    }
}
