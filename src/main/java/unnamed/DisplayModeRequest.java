/*
 * Holds one request message whose runtime hooks all pass through dynamicMethod. The static block
 * builds one shared default instance and registers it. dynamicMethod then hands out that instance,
 * fresh empty instances, builders over it, and one parser that is built lazily.
 */
package unnamed;

/**
 * Asks for a display mode of the microphone service. Flag 1 marks the notification spec, 2 the
 * mode.
 */
public final class DisplayModeRequest extends ProtoLiteBase<DisplayModeRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final DisplayModeRequest DEFAULT_INSTANCE;
  public int flags;
  public NotificationSpec notificationSpec;
  public int displayMode;

  static {
    DisplayModeRequest defaultInstance = new DisplayModeRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DisplayModeRequest.class, defaultInstance);
  }

  private DisplayModeRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The argument is shifted down by one, so method 1 lands on case 0. Method 2 has no case of
    // its own, so it falls to default and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DisplayModeRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DisplayModeRequest> parser = PARSER;
          if (parser == null) {
            synchronized (DisplayModeRequest.class) {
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

  private static volatile ProtoParser<DisplayModeRequest> PARSER;
}
