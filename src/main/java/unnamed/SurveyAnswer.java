/*
 * A protobuf-lite message carrying the text of a user's answer to a survey question. The
 * constructor sets text to an empty string, so the default instance registered at class load holds
 * an empty answer rather than null. dynamicMethod answers the runtime's numbered requests by
 * building new instances and builders, or by returning a parser created once and shared.
 */
package unnamed;

/**
 * The answer the user gave to a survey question, as its text.
 */
public final class SurveyAnswer extends ProtoLiteBase<SurveyAnswer, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyAnswer DEFAULT_INSTANCE;
  public String text;

  static {
    SurveyAnswer defaultInstance = new SurveyAnswer();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyAnswer.class, defaultInstance);
  }

  private SurveyAnswer() {
    text = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyAnswer();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyAnswer> parser = PARSER;
          if (parser == null) {
            // The second read under the class lock stops two threads that both saw null from each
            // making a parser.
            synchronized (SurveyAnswer.class) {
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

  private static volatile ProtoParser<SurveyAnswer> PARSER;
}
