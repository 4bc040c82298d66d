package unnamed;

/**
 * Asks the survey service for a survey for one trigger. languages lists the user's language, most
 * preferred first; in testing mode the service may serve a survey that is not yet live.
 */
public final class TriggerRequestMessage extends ProtoLiteBase<TriggerRequestMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final TriggerRequestMessage DEFAULT_INSTANCE;
  public String triggerId = "";
  public ProtoList<String> languages = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public boolean testingMode;

  static {
    TriggerRequestMessage defaultInstance = new TriggerRequestMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TriggerRequestMessage.class, defaultInstance);
  }

  private TriggerRequestMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new TriggerRequestMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<TriggerRequestMessage> parser = PARSER;
          if (parser == null) {
            synchronized (TriggerRequestMessage.class) {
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

  private static volatile ProtoParser<TriggerRequestMessage> PARSER;
}
