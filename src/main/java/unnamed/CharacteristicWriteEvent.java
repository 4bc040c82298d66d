/*
 * Holds a bit field and two strings as a message type, with no value field. The class load builds
 * and registers the default instance; dynamicMethod then returns that instance, new instances,
 * builders bound to it, or a parser built on first request.
 */
package unnamed;

/**
 * Reports a finished characteristic write. Bits: 1 service, 2 characteristic.
 */
public final class CharacteristicWriteEvent extends ProtoLiteBase<CharacteristicWriteEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final CharacteristicWriteEvent DEFAULT_INSTANCE;
  public int bitField0_;
  public String serviceUuid = "";
  public String characteristicUuid = "";

  static {
    CharacteristicWriteEvent defaultInstance = new CharacteristicWriteEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CharacteristicWriteEvent.class, defaultInstance);
  }

  private CharacteristicWriteEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Method 1 returns the byte 1 whatever the instance holds.
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new CharacteristicWriteEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<CharacteristicWriteEvent> parser = PARSER;
          if (parser == null) {
            synchronized (CharacteristicWriteEvent.class) {
              parser = PARSER;
              if (parser == null) {
                // Published to the volatile field only after construction, so other threads see
                // either null or a complete parser.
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

  private static volatile ProtoParser<CharacteristicWriteEvent> PARSER;
}
