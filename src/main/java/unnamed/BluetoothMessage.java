package unnamed;

/**
 * One message on the Bluetooth channel, both ways: a request from Dart, its answer, or an event.
 * type says which; payloadCase names the kind of payload. Bit 1 marks type, bit 2 error.
 */
public final class BluetoothMessage extends ProtoLiteBase<BluetoothMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final BluetoothMessage DEFAULT_INSTANCE;
  public int bitField0_;
  public int type;
  public ErrorDetails error;
  public int payloadCase;
  public Object payload;

  static {
    BluetoothMessage defaultInstance = new BluetoothMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BluetoothMessage.class, defaultInstance);
  }

  private BluetoothMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BluetoothMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<BluetoothMessage> parser = PARSER;
          if (parser == null) {
            synchronized (BluetoothMessage.class) {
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

  private static volatile ProtoParser<BluetoothMessage> PARSER;
}
