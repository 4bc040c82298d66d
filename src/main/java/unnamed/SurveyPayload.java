/*
 * Holds one served survey as a message. A default instance made at class load is registered with
 * the base class, and dynamicMethod returns new instances, builders, or a parser built on first
 * request. SurveyPrompt parses its arguments into this type.
 */
package unnamed;

/**
 * A survey as the service serves it: its questions in order, and the completion and prompt styles it
 * may be shown with.
 */
public final class SurveyPayload extends ProtoLiteBase<SurveyPayload, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyPayload DEFAULT_INSTANCE;
  /**
   * Starts as the shared empty list, so a payload without questions reads as empty rather than
   * null. The cast through the raw type lets that shared list stand in for a list of questions.
   */
  public ProtoList<SurveyQuestion> questions = (ProtoList<SurveyQuestion>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  /**
   * Neither config has an initializer, so both stay null until set.
   */
  public CompletionConfig completionConfig;
  public PromptConfig promptConfig;

  static {
    SurveyPayload defaultInstance = new SurveyPayload();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyPayload.class, defaultInstance);
  }

  private SurveyPayload() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyPayload();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyPayload> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyPayload.class) {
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

  private static volatile ProtoParser<SurveyPayload> PARSER;
}
