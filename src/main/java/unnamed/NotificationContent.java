/*
 * Notification content message with three strings, an action set and a foreground payload, plus a
 * bit-field word. dynamicMethod supplies ProtoLiteBase with the default instance, fresh instances,
 * builders and one parser created on first request.
 */
package unnamed;

/**
 * What a notification shows: title, text, the group it is bundled in, its actions, and the payload
 * that asks for the app to open in the foreground.
 */
public final class NotificationContent extends ProtoLiteBase<NotificationContent, MessageBuilder>
    implements ProtoMessageType {

  public static final NotificationContent DEFAULT_INSTANCE;
  public int bitField0_;
  public String title_;
  public String text_;
  public String groupKey_;
  public ActionSet actionSet_;
  public String foregroundPayload;

  static {
    NotificationContent defaultInstance = new NotificationContent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NotificationContent.class, defaultInstance);
  }

  /**
   * All four strings start empty, so none is null on a new or default instance; actionSet_ stays
   * null and bitField0_ stays 0 until set.
   */
  private NotificationContent() {
    title_ = "";
    text_ = "";
    groupKey_ = "";
    foregroundPayload = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new NotificationContent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Reading the volatile field into a local and checking it again under the class lock
          // lets concurrent first callers share one parser.
          ProtoParser<NotificationContent> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationContent.class) {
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

  private static volatile ProtoParser<NotificationContent> PARSER;
}
