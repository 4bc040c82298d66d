package unnamed;

/**
 * One thing that happened to a shown survey: the time since it was shown and what the user did.
 * answerCase says which message answer holds: 2 shown, 3 answered, 4 invitation response, 5
 * answer, 6 dismissed.
 */
public final class SurveyEvent extends ProtoLiteBase<SurveyEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyEvent DEFAULT_INSTANCE;
  public ElapsedTime timeSinceShown;
  public int answerCase;
  public Object answer;

  static {
    SurveyEvent defaultInstance = new SurveyEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyEvent.class, defaultInstance);
  }

  private SurveyEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyEvent> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyEvent.class) {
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

  private static volatile ProtoParser<SurveyEvent> PARSER;
}
