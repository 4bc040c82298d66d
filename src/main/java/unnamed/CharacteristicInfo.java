/*
 * Stores a bit field, two strings and a byte value as a message type, starting at zero and empty.
 * Its one default instance is registered when the class loads; every other instance comes from
 * dynamicMethod, since the constructor is private.
 */
package unnamed;

/**
 * A characteristic read from the device. Bits: 1 service, 2 characteristic, 4 value.
 */
public final class CharacteristicInfo extends ProtoLiteBase<CharacteristicInfo, MessageBuilder>
    implements ProtoMessageType {

  public static final CharacteristicInfo DEFAULT_INSTANCE;
  public int bitField0_;
  public String serviceUuid = "";
  public String characteristicUuid = "";
  public ByteMessage value = ByteMessage.EMPTY;

  static {
    CharacteristicInfo defaultInstance = new CharacteristicInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(CharacteristicInfo.class, defaultInstance);
  }

  private CharacteristicInfo() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method numbers are shifted down by one; method 2 lands on case 1, which has no branch, and
    // returns null like any number above 7 or below 1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new CharacteristicInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<CharacteristicInfo> parser = PARSER;
          if (parser == null) {
            synchronized (CharacteristicInfo.class) {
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

  private static volatile ProtoParser<CharacteristicInfo> PARSER;
}
