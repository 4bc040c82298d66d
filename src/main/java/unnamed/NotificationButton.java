/*
 * Button message pairing a label with a NotificationAction; the label is empty by default and the
 * action is null until set. dynamicMethod answers ProtoLiteBase's requests for the default, new
 * instances, builders and a shared parser.
 */
package unnamed;

/**
 * One action button of the ongoing notification: its label and what a tap does.
 */
public final class NotificationButton extends ProtoLiteBase<NotificationButton, MessageBuilder>
    implements ProtoMessageType {

  public static final NotificationButton DEFAULT_INSTANCE;
  /**
   * This initializer runs inside the private constructor, so DEFAULT_INSTANCE and every instance
   * made for method 4 start with an empty label, never null.
   */
  public String label = "";
  public NotificationAction action;

  static {
    NotificationButton defaultInstance = new NotificationButton();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NotificationButton.class, defaultInstance);
  }

  private NotificationButton() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new NotificationButton();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<NotificationButton> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationButton.class) {
              parser = PARSER;
              if (parser == null) {
                // Only the thread that still finds PARSER null while holding the class lock
                // creates the parser, so every caller gets the same one.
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

  private static volatile ProtoParser<NotificationButton> PARSER;
}
