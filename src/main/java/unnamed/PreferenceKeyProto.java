package unnamed;

/**
 * A preference key as sent to the server: b is the key, c the dynamic key. Bit 1 of a
 * marks b, bit 2 marks c.
 */
public final class PreferenceKeyProto extends ProtoLiteBase<PreferenceKeyProto, MessageBuilder>
    implements ProtoMessageType {

  public static final PreferenceKeyProto d;
  public int a;
  public String b = "";
  public String c = "";

  static {
    PreferenceKeyProto defaultInstance = new PreferenceKeyProto();
    d = defaultInstance;
    registerDefaultInstance(PreferenceKeyProto.class, defaultInstance);
  }

  private PreferenceKeyProto() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(d, "", new Object[0]);
      case 3:
        return new PreferenceKeyProto();
      case 4:
        return new MessageBuilder<>(d);
      case 5:
        return d;
      case 6:
        {
          ProtoParser<PreferenceKeyProto> parser = PARSER;
          if (parser == null) {
            synchronized (PreferenceKeyProto.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(d);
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
