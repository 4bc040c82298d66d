/*
 * Message holding a bit field and three int levels on the lite protobuf base. A default instance
 * is built and registered when the class loads; dynamicMethod serves the base class's requests
 * from it.
 */
package unnamed;

/**
 * The three unfiltered quality levels as sent to Dart, each one below its enum number.
 */
public final class UnfilteredQualityMessage extends ProtoLiteBase<UnfilteredQualityMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final UnfilteredQualityMessage DEFAULT;
  public int bitField0;
  public int levelA;
  public int levelB;
  public int levelC;

  static {
    UnfilteredQualityMessage defaultInstance = new UnfilteredQualityMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(UnfilteredQualityMessage.class, defaultInstance);
  }

  private UnfilteredQualityMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Cases run one below the method number, so method 7 lands on case 6 and returns the parser,
    // method 4 on case 3 and returns a new empty message; method 2 has no case and gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new UnfilteredQualityMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<UnfilteredQualityMessage> parser = PARSER;
          // First read skips the lock once PARSER is set; the second read inside the lock stops
          // two threads each creating a parser.
          if (parser == null) {
            synchronized (UnfilteredQualityMessage.class) {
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

  private static volatile ProtoParser<UnfilteredQualityMessage> PARSER;
}
