/*
 * A protobuf-lite message holding a trigger's survey settings: a list of strings in triggers and a
 * TriggerTiming. The default instance created at class load starts with the shared empty list and
 * a null timing. dynamicMethod serves the runtime's numbered requests.
 */
package unnamed;

/**
 * What the survey service configured for a trigger: the ids of the surveys it may show and when
 * to show one.
 */
public final class SurveyConfig extends ProtoLiteBase<SurveyConfig, MessageBuilder>
    implements ProtoMessageType {

  public static final SurveyConfig DEFAULT;
  public ProtoList<String> triggers = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  /**
   * Left null until it is set, unlike triggers, which starts as the empty list.
   */
  public TriggerTiming timing;

  static {
    SurveyConfig defaultInstance = new SurveyConfig();
    DEFAULT = defaultInstance;
    registerDefaultInstance(SurveyConfig.class, defaultInstance);
  }

  private SurveyConfig() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one maps request 1 to case 0, which reports the message as initialized by
    // returning 1.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new SurveyConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<SurveyConfig> parser = PARSER;
          if (parser == null) {
            synchronized (SurveyConfig.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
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

  private static volatile ProtoParser<SurveyConfig> PARSER;
}
