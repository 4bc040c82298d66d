/*
 * Carries no fields, so the message only says that a dismissal happened. One default instance is
 * built and registered with the base class at class load, and dynamicMethod hands out new
 * instances, builders and a parser made once.
 */
package unnamed;

/**
 * Marks that the user dismissed the survey.
 */
public final class SurveyDismissed extends ProtoLiteBase<SurveyDismissed, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyDismissed DEFAULT_INSTANCE;

  static {
    SurveyDismissed defaultInstance = new SurveyDismissed();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SurveyDismissed.class, defaultInstance);
  }

  private SurveyDismissed() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The request number is shifted down by one, so method 1 lands on case 0 and method 7 on the
    // parser case. Method 2, and any number outside 1 to 7, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SurveyDismissed();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SurveyDismissed> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyDismissed.class) {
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

  private static volatile ProtoParser<SurveyDismissed> PARSER;
}
