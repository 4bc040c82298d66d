/*
 * Holds one question as a message, with a registered class-load default instance and a parser made
 * on first request. SurveyController reads the first question's type to pick the prompt layout,
 * and SurveyPrompt shows its text with one button per answer.
 */
package unnamed;

/**
 * One question of a survey: its text and the answers offered. A rating question's answers are the
 * points of its scale, lowest first.
 */
public final class SurveyQuestion extends ProtoLiteBase<SurveyQuestion, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyQuestion DEFAULT_INSTANCE;
  public String questionId = "";
  public String text = "";
  /**
   * Starts at 0, which is not TYPE_RATING, so an unset type gets the choice layout. Only 1 picks
   * the rating row.
   */
  public int type;
  public ProtoList<String> answers = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    SurveyQuestion defaultInstance = new SurveyQuestion();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyQuestion.class, defaultInstance);
  }

  private SurveyQuestion() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyQuestion();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyQuestion> parser = PARSER;
          // The volatile read outside the lock skips locking once the parser exists. The second
          // read under the lock stops two racing threads from each making a parser.
          if (parser == null) {
            synchronized (SurveyQuestion.class) {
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

  private static volatile ProtoParser<SurveyQuestion> PARSER;

  /** type of a question answered on a scale. */
  public static final int TYPE_RATING = 1;
}
