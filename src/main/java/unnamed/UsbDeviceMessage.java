/*
 * Message type pairing an integer id with a device sub-message of type ItemType, set up around one
 * default instance registered when the class loads. By request number, dynamicMethod returns the
 * constant byte 1, the message info, a new blank instance, a builder, the default itself or a
 * parser created on first use.
 */
package unnamed;

public final class UsbDeviceMessage extends ProtoLiteBase<UsbDeviceMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<UsbDeviceMessage> PARSER;
    public static final UsbDeviceMessage DEFAULT_INSTANCE;
    public int id;
    /**
     * No initializer, so device is null on a new instance and on the default until it is assigned.
     */
    public ItemType device;

    static {
        ProtoLiteBase.registerDefaultInstance(UsbDeviceMessage.class, DEFAULT_INSTANCE = new UsbDeviceMessage());
    }

    private UsbDeviceMessage() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Cases run from n-1: n=1 maps to case 0 and n=7 to case 6; n=2 and out-of-range values
        // return null.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(UsbDeviceMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 4: {
                return new MessageBuilder(UsbDeviceMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return UsbDeviceMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<UsbDeviceMessage> defaultInstanceParser;
                // The repeated check under the class monitor keeps a parser made by a racing
                // thread from being overwritten.
                if ((defaultInstanceParser = UsbDeviceMessage.PARSER) == null) {
                    synchronized (UsbDeviceMessage.class) {
                        if ((defaultInstanceParser = UsbDeviceMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<UsbDeviceMessage>(UsbDeviceMessage.DEFAULT_INSTANCE);
                            UsbDeviceMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new UsbDeviceMessage();
            }
        }
        return null;
    }
}
