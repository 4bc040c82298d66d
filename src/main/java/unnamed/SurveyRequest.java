/*
 * Asks the service for the survey of one trigger, named by triggerId. One default instance is
 * registered at class load, and a parser is made once on first request.
 */
package unnamed;

/**
 * A request to the survey service for the survey of a trigger.
 */
public final class SurveyRequest extends ProtoLiteBase<SurveyRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyRequest DEFAULT_INSTANCE;
  /**
   * Empty until set, so a request built from the default instance names no trigger.
   */
  public String triggerId = "";

  static {
    SurveyRequest defaultInstance = new SurveyRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyRequest.class, defaultInstance);
  }

  private SurveyRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 reaches case 0 and method 7 the parser. Method 2, and numbers outside 1 to 7, get
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyRequest> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyRequest.class) {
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

  private static volatile ProtoParser<SurveyRequest> PARSER;
}
