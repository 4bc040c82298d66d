/*
 * Carries either the service's config for a trigger or a user's answer detail; nothing here says
 * which one is set. The default instance is built and registered at class load, and dynamicMethod
 * returns new instances, builders or the shared parser.
 */
package unnamed;

/**
 * What the survey service answered a trigger with (its config), or the user's answer to a question
 * with its free-text detail.
 */
public final class SurveyResponse extends ProtoLiteBase<SurveyResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyResponse DEFAULT_INSTANCE;
  /**
   * Neither field has an initializer, so both stay null until set, unlike the string fields of the
   * other messages, which start empty.
   */
  public SurveyConfig config;
  public String detail;

  static {
    SurveyResponse defaultInstance = new SurveyResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyResponse.class, defaultInstance);
  }

  private SurveyResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyResponse> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyResponse.class) {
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

  private static volatile ProtoParser<SurveyResponse> PARSER;
}
