/*
 * Three int levels on the lite protobuf message base. The static block makes the single default
 * instance and registers it under the class, and dynamicMethod answers the base class's numbered
 * requests from it.
 */
package unnamed;

/**
 * Three quality levels as the native layer reports them, by enum number.
 */
public final class UnfilteredQuality extends ProtoLiteBase<UnfilteredQuality, MessageBuilder>
    implements ProtoMessageType {

  public static final UnfilteredQuality DEFAULT;
  public int levelA;
  public int levelB;
  public int levelC;

  static {
    UnfilteredQuality defaultInstance = new UnfilteredQuality();
    DEFAULT = defaultInstance;
    registerDefaultInstance(UnfilteredQuality.class, defaultInstance);
  }

  private UnfilteredQuality() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The method number is one above the case: 1 gives byte 1, 3 message info from an empty string
    // and no objects, 4 a new message, 5 a builder on DEFAULT, 6 DEFAULT, 7 the parser; 2 and
    // others give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new UnfilteredQuality();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<UnfilteredQuality> parser = PARSER;
          // Double-checked on a volatile field under the class lock, so threads racing on first
          // use get one parser.
          if (parser == null) {
            synchronized (UnfilteredQuality.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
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

  private static volatile ProtoParser<UnfilteredQuality> PARSER;
}
