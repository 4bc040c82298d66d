/*
 * Holds who changed a thread's state and how, as a message type with two slots that each pair a
 * case number with an Object payload. The default instance is built and registered when the class
 * loads, and dynamicMethod answers the message runtime's requests for a new instance, a builder,
 * the default or the shared parser.
 */
package unnamed;

/**
 * Who changed a thread's state and how. kindCase_ 1: kind_ holds a String describing the client;
 * 2: an AnalyticsTarget. actionCase_ 4: action_ holds an AnalyticsAction.
 */
public final class AnalyticsInfo extends ProtoLiteBase<AnalyticsInfo, MessageBuilder>
    implements ProtoMessageType {

  public static final AnalyticsInfo DEFAULT_INSTANCE;
  /**
   * Zero until a kind is set; check it before casting kind_, since kind_ may hold either a String
   * or an AnalyticsTarget.
   */
  public int kindCase_;
  public Object kind_;
  public int actionCase_;
  public Object action_;

  static {
    // Static initialization finishes before the class can be used, so case 5 of dynamicMethod
    // never returns null.
    AnalyticsInfo defaultInstance = new AnalyticsInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AnalyticsInfo.class, defaultInstance);
  }

  private AnalyticsInfo() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch takes method minus one, so a method of 1 lands on case 0, while 2 has no case
    // and, like 8 or above, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AnalyticsInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // PARSER is volatile and checked again under the class lock, so racing threads end up
          // sharing one parser and none sees it half built.
          ProtoParser<AnalyticsInfo> parser = PARSER;
          if (parser == null) {
            synchronized (AnalyticsInfo.class) {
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

  private static volatile ProtoParser<AnalyticsInfo> PARSER;
}
