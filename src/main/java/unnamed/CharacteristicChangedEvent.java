/*
 * Carries two strings and a byte value as a message type, with a bit field beside them, all
 * starting empty or zero. The default instance is made and registered at class load, and
 * dynamicMethod hands out that instance, new instances, builders and a single parser.
 */
package unnamed;

/**
 * A notified characteristic's new value. Bits: 1 service, 2 characteristic, 4 value.
 */
public final class CharacteristicChangedEvent extends ProtoLiteBase<CharacteristicChangedEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final CharacteristicChangedEvent DEFAULT_INSTANCE;
  public int bitField0_;
  public String serviceUuid = "";
  public String characteristicUuid = "";
  /**
   * Starts as the shared empty byte value, not null.
   */
  public ByteMessage value = ByteMessage.EMPTY;

  static {
    CharacteristicChangedEvent defaultInstance = new CharacteristicChangedEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CharacteristicChangedEvent.class, defaultInstance);
  }

  private CharacteristicChangedEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new CharacteristicChangedEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is checked once without the lock and again inside it, so concurrent
          // first calls build just one parser.
          ProtoParser<CharacteristicChangedEvent> parser = PARSER;
          if (parser == null) {
            synchronized (CharacteristicChangedEvent.class) {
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

  private static volatile ProtoParser<CharacteristicChangedEvent> PARSER;
}
