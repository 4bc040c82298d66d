/*
 * Holds one survey-show request as a lite protobuf message. The static block registers the default
 * instance, dynamicMethod serves the runtime's numbered requests, and Builder sets only
 * resultCode.
 */
package unnamed;

/**
 * Logged for each request to show a survey. bitField marks the optional fields set: 1 timeoutMillis,
 * 2 completionStyle, 4 promptStyle. resultCode says why the survey was or was not shown.
 */
public final class PresentSurveyEvent extends ProtoLiteBase<PresentSurveyEvent, PresentSurveyEvent.Builder>
    implements ProtoMessageType {

  public static final PresentSurveyEvent DEFAULT_INSTANCE;
  public int bitField;
  public int timeoutMillis;
  public int completionStyle;
  public int promptStyle;
  public int resultCode;

  static {
    PresentSurveyEvent defaultInstance = new PresentSurveyEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(PresentSurveyEvent.class, defaultInstance);
  }

  private PresentSurveyEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Numbers are shifted down by one; request 2 and any number above 7 fall through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new PresentSurveyEvent();
      case 4:
        return new Builder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The parser is made lazily, and PARSER is read again under the class lock, so
          // concurrent first calls still create just one parser.
          ProtoParser<PresentSurveyEvent> parser = PARSER;
          if (parser == null) {
            synchronized (PresentSurveyEvent.class) {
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

  /**
   * Has no initializer, so it stays null until the first parser request fills it.
   */
  private static volatile ProtoParser<PresentSurveyEvent> PARSER;

  /** Builds a PresentSurveyEvent. */
  public static final class Builder extends MessageBuilder<PresentSurveyEvent> {
    Builder(PresentSurveyEvent defaultInstance) {
      super(defaultInstance);
    }

    public final Builder setResultCode(int resultCode) {
      if (isBuilt) {
        copyOnWrite();
      }
      // resultCode has no bit in bitField, so setting it leaves bitField alone.
      instance.resultCode = resultCode;
      return this;
    }
  }
}
