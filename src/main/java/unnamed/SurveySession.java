/*
 * Holds the session fields of a shown survey as a message. One default instance is registered at
 * class load, and dynamicMethod makes a parser on first request and then reuses it.
 */
package unnamed;

/**
 * The session a survey was shown in, as the survey service gave it: its session id and the token
 * that lets the app record answers.
 */
public final class SurveySession extends ProtoLiteBase<SurveySession, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveySession DEFAULT_INSTANCE;
  /**
   * Both strings start empty rather than null, so reading them from the default instance never
   * yields null.
   */
  public String sessionId = "";
  public String sessionToken = "";

  static {
    SurveySession defaultInstance = new SurveySession();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveySession.class, defaultInstance);
  }

  private SurveySession() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveySession();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveySession> parser = PARSER;
          if (parser == null) {
            synchronized (SurveySession.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          // Every call after the first returns this same parser, whichever thread made it.
          return parser;
        }
      default:
        return null;
    }
  }

  private static volatile ProtoParser<SurveySession> PARSER;
}
