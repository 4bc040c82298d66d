package unnamed;

/**
 * One logged survey event. event holds a TriggerEventLog (eventCase 3), a PresentSurveyEvent
 * (eventCase 4) or a DismissEvent (eventCase 5). The logger stamps it with when the event began and
 * how long it took.
 */
public final class SurveyLogEvent extends ProtoLiteBase<SurveyLogEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyLogEvent DEFAULT_INSTANCE;
  public Object event;
  public int eventCase;
  public long startTimeMillis;
  public long elapsedMillis;

  static {
    SurveyLogEvent defaultInstance = new SurveyLogEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyLogEvent.class, defaultInstance);
  }

  private SurveyLogEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyLogEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyLogEvent> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyLogEvent.class) {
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

  private static volatile ProtoParser<SurveyLogEvent> PARSER;
}
