/*
 * A protobuf-lite message with one message field, response, which stays null until it is set.
 * Class loading builds and registers the default instance. dynamicMethod then uses that instance
 * to hand ProtoLiteBase new instances, builders and one shared parser.
 */
package unnamed;

/**
 * Marks that the user answered a question, with the answer.
 */
public final class QuestionAnswered extends ProtoLiteBase<QuestionAnswered, MessageBuilder>
    implements ProtoMessageType {

  public static final QuestionAnswered DEFAULT_INSTANCE;
  public SurveyResponse response;

  static {
    QuestionAnswered defaultInstance = new QuestionAnswered();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(QuestionAnswered.class, defaultInstance);
  }

  private QuestionAnswered() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are numbered from 1, so request 7 (parser) becomes case 6. Request 2,
    // set-initialized, has no case, so it falls to default and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new QuestionAnswered();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<QuestionAnswered> parser = PARSER;
          if (parser == null) {
            synchronized (QuestionAnswered.class) {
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

  private static volatile ProtoParser<QuestionAnswered> PARSER;
}
