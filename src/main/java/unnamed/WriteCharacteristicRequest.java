/*
 * A message type on ProtoLiteBase that names a service and a characteristic by UUID string and
 * carries the bytes to write. Its default instance is made and registered when the class loads.
 */
package unnamed;

/**
 * Asks to write value to one characteristic of the connected device.
 */
public final class WriteCharacteristicRequest extends ProtoLiteBase<WriteCharacteristicRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final WriteCharacteristicRequest DEFAULT_INSTANCE;
  /**
   * Starts at 0 on each new message.
   */
  public int bitField0_;
  public String serviceUuid = "";
  public String characteristicUuid = "";
  /**
   * Starts as the shared ByteMessage.EMPTY rather than null.
   */
  public ByteMessage value = ByteMessage.EMPTY;

  static {
    WriteCharacteristicRequest defaultInstance = new WriteCharacteristicRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(WriteCharacteristicRequest.class, defaultInstance);
  }

  private WriteCharacteristicRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 maps request 1 to byte 1, 3 to message info, 4 to a new instance, 5 to a
    // builder, 6 to the default instance and 7 to the parser; any other number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WriteCharacteristicRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<WriteCharacteristicRequest> parser = PARSER;
          if (parser == null) {
            synchronized (WriteCharacteristicRequest.class) {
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

  private static volatile ProtoParser<WriteCharacteristicRequest> PARSER;
}
