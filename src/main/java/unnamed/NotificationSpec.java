/*
 * Describes the audio service's ongoing notification as a lite protocol message. The static block
 * builds the single default instance and registers it. dynamicMethod answers the base class's
 * requests by number, handing out that instance, a new instance, a builder or the parser; the
 * parser is created lazily and then shared.
 */
package unnamed;

/**
 * The ongoing notification the audio service shows. Flag bits: 4 when, 16 content action.
 */
public final class NotificationSpec extends ProtoLiteBase<NotificationSpec, MessageBuilder>
    implements ProtoMessageType {

  public static final NotificationSpec DEFAULT_INSTANCE;
  public String channelId = "";
  public String title = "";
  public String text = "";
  public int flags;
  public long when;
  public NotificationAction contentAction;
  /**
   * Starts as the shared empty list, cast to the element type.
   */
  public ProtoList<NotificationButton> buttons = (ProtoList<NotificationButton>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    NotificationSpec defaultInstance = new NotificationSpec();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(NotificationSpec.class, defaultInstance);
  }

  private NotificationSpec() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests are numbered from 1, so case 0 is request 1; request 2 and any unlisted number
    // return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new NotificationSpec();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking on the volatile PARSER builds the parser at most once, even
          // when threads race.
          ProtoParser<NotificationSpec> parser = PARSER;
          if (parser == null) {
            synchronized (NotificationSpec.class) {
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

  private static volatile ProtoParser<NotificationSpec> PARSER;
}
