/*
 * A protobuf-lite message for the survey service's answer: survey id, payload, session, the reason
 * no survey came and backend errors. Strings start empty, the error list starts as the shared
 * empty list and the message fields start null. dynamicMethod serves the base class's numbered
 * requests from one default instance.
 */
package unnamed;

/**
 * The survey service's answer to a trigger request. Without a survey for the trigger, payload is
 * unset and noSurveyReason may say why.
 */
public final class TriggerResponse extends ProtoLiteBase<TriggerResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final TriggerResponse DEFAULT_INSTANCE;
  public String surveyId = "";
  public SurveyPayload payload;
  public SessionContext session;
  public String noSurveyReason = "";
  /**
   * The shared empty list is cast through the raw type so one instance can serve as the empty list
   * of any element type.
   */
  public ProtoList<String> backendErrors = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    TriggerResponse defaultInstance = new TriggerResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TriggerResponse.class, defaultInstance);
  }

  private TriggerResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new TriggerResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<TriggerResponse> parser = PARSER;
          // The unlocked read is the fast path once the volatile PARSER is set.
          if (parser == null) {
            synchronized (TriggerResponse.class) {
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

  private static volatile ProtoParser<TriggerResponse> PARSER;
}
