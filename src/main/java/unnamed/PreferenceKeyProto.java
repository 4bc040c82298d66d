/*
 * Holds a preference key and its dynamic key as a lite protobuf message with a presence bit field.
 * The static block builds and registers the default instance. dynamicMethod serves numbered
 * requests from it: new messages, builders, message info, or the one parser created on first
 * demand.
 */
package unnamed;

/**
 * A preference key as sent to the server: key and the dynamic key. Bit 1 of bits marks key,
 * bit 2 marks dynamicKey.
 */
public final class PreferenceKeyProto extends ProtoLiteBase<PreferenceKeyProto, MessageBuilder>
    implements ProtoMessageType {

  public static final PreferenceKeyProto DEFAULT_INSTANCE;
  public int bits;
  /**
   * Both strings start empty rather than null, so a fresh message's fields can be read without a
   * null check.
   */
  public String key = "";
  public String dynamicKey = "";

  static {
    PreferenceKeyProto defaultInstance = new PreferenceKeyProto();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(PreferenceKeyProto.class, defaultInstance);
  }

  private PreferenceKeyProto() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request n is handled as case n - 1, so request 5 returns a new builder on the default
    // instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PreferenceKeyProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Only the first caller takes the lock and creates the parser; every later call returns
          // the same volatile reference.
          ProtoParser<PreferenceKeyProto> parser = PARSER;
          if (parser == null) {
            synchronized (PreferenceKeyProto.class) {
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

  private static volatile ProtoParser<PreferenceKeyProto> PARSER;
}
