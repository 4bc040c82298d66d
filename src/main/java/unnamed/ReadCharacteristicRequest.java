/*
 * A protobuf-lite message that names a service and one of its characteristics by two UUID strings.
 * The default instance is registered when the class loads, and dynamicMethod answers the numbered
 * requests from it. The message info is blank, so the wire layout comes from the declared fields.
 */
package unnamed;

/**
 * Asks to read one characteristic of a service of the connected device.
 */
public final class ReadCharacteristicRequest extends ProtoLiteBase<ReadCharacteristicRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ReadCharacteristicRequest DEFAULT_INSTANCE;
  public int bitField0_;
  /**
   * Both strings start as "" rather than null, so an unset field reads as empty.
   */
  public String serviceUuid = "";
  public String characteristicUuid = "";

  static {
    ReadCharacteristicRequest defaultInstance = new ReadCharacteristicRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ReadCharacteristicRequest.class, defaultInstance);
  }

  private ReadCharacteristicRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ReadCharacteristicRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked: once a parser exists, the volatile read skips the lock. The second
          // read under the lock stops two threads from each creating a parser.
          ProtoParser<ReadCharacteristicRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ReadCharacteristicRequest.class) {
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

  private static volatile ProtoParser<ReadCharacteristicRequest> PARSER;
}
