/*
 * A protobuf-lite message that pairs a survey session with one of its events; both are message
 * fields left null until set. ProtoLiteBase.defaultInstanceOf finds the default instance
 * registered at class load. dynamicMethod serves instances, builders and the parser from that
 * instance.
 */
package unnamed;

/**
 * Asks the survey service to record an event of a survey session.
 */
public final class RecordEventRequest extends ProtoLiteBase<RecordEventRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final RecordEventRequest DEFAULT_INSTANCE;
  public SurveySession session;
  public SurveyEvent event;

  static {
    RecordEventRequest defaultInstance = new RecordEventRequest();
    DEFAULT_INSTANCE = defaultInstance;
    // Because registration happens in the static block, forcing the class to initialise is enough
    // to make the default instance findable, as defaultInstanceOf does.
    registerDefaultInstance(RecordEventRequest.class, defaultInstance);
  }

  private RecordEventRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RecordEventRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RecordEventRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RecordEventRequest.class) {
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

  private static volatile ProtoParser<RecordEventRequest> PARSER;
}
