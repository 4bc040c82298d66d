/*
 * Tap action message holding a kind and an untyped payload. A new instance has kind 0 and payload
 * null. dynamicMethod supplies ProtoLiteBase with the default, new instances, builders and one
 * shared parser.
 */
package unnamed;

/**
 * What a notification or one of its buttons does when tapped: kind 1 and 2 are service
 * requests, 3 opens the UriTarget in payload.
 */
public final class NotificationAction extends ProtoLiteBase<NotificationAction, MessageBuilder>
    implements ProtoMessageType {

  public static final NotificationAction DEFAULT_INSTANCE;
  public int kind;
  public Object payload;

  static {
    // The default is built and stored before it is registered, so registration never sees a null
    // DEFAULT_INSTANCE.
    NotificationAction defaultInstance = new NotificationAction();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NotificationAction.class, defaultInstance);
  }

  private NotificationAction() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new NotificationAction();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<NotificationAction> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationAction.class) {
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
   * This field is declared after the static block but has no initializer, so nothing resets it
   * once the class is set up; it stays null until method number 7 first asks for a parser.
   */
  private static volatile ProtoParser<NotificationAction> PARSER;
}
