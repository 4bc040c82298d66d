/*
 * Message type with a name, a version number and a public bit field, backed by one default
 * instance registered at class load. dynamicMethod maps the base class's request numbers onto that
 * instance, returning metadata, builders, new instances or a parser that every caller shares.
 */
package unnamed;

public final class DeviceInfoMessage extends ProtoLiteBase<DeviceInfoMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<DeviceInfoMessage> PARSER;
    public static final DeviceInfoMessage DEFAULT_INSTANCE;
    public int bitField0;
    public String name;
    public int version;

    static {
        ProtoLiteBase.registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE = new DeviceInfoMessage());
    }

    private DeviceInfoMessage() {
        // name starts non-null in every new instance, the registered default included.
        this.name = "";
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Cases are n-1: n=3 gives case 2 and the message info, n=4 a new instance, n=7 the
        // parser; n=2 or out-of-range n yields null.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(DeviceInfoMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
            case 4: {
                return new MessageBuilder(DeviceInfoMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return DeviceInfoMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<DeviceInfoMessage> defaultInstanceParser;
                // Double-checked lock: the fast path reads the volatile field once, and the second
                // read under the class lock stops two threads from each making a parser.
                if ((defaultInstanceParser = DeviceInfoMessage.PARSER) == null) {
                    synchronized (DeviceInfoMessage.class) {
                        if ((defaultInstanceParser = DeviceInfoMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<DeviceInfoMessage>(DeviceInfoMessage.DEFAULT_INSTANCE);
                            DeviceInfoMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new DeviceInfoMessage();
            }
        }
        return null;
    }
}
