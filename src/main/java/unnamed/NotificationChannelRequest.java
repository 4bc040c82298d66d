/*
 * Request message carrying a flags word with the channel's name and description. dynamicMethod
 * gives ProtoLiteBase the default instance, new empty instances, builders and a single parser made
 * on first request.
 */
package unnamed;

/**
 * Asks to create the microphone notification channel. Flag 1 marks the name, 2 the description.
 */
public final class NotificationChannelRequest extends ProtoLiteBase<NotificationChannelRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final NotificationChannelRequest DEFAULT_INSTANCE;
  public int flags;
  /**
   * Both strings start empty rather than null, so DEFAULT_INSTANCE reads as no name and no
   * description, with flags 0.
   */
  public String name = "";
  public String description = "";

  static {
    NotificationChannelRequest defaultInstance = new NotificationChannelRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NotificationChannelRequest.class, defaultInstance);
  }

  private NotificationChannelRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // method - 1 shifts the numbers: method 1 gives byte 1, 3 the message info, 4 a new instance,
    // 5 a builder, 6 the default, 7 the parser; any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new NotificationChannelRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<NotificationChannelRequest> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationChannelRequest.class) {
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

  private static volatile ProtoParser<NotificationChannelRequest> PARSER;
}
