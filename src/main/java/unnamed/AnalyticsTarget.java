/*
 * Holds the device as the server addresses it, in a message type whose three strings start empty
 * rather than null. The default instance is made and registered when the class loads, and
 * dynamicMethod, keyed on its argument minus one, returns a new instance, a builder, the default
 * or the one shared parser, and null for any other number.
 */
package unnamed;

/**
 * The device as the server addresses it: the app's package, the device name and the messaging
 * token.
 */
public final class AnalyticsTarget extends ProtoLiteBase<AnalyticsTarget, MessageBuilder>
    implements ProtoMessageType {

  public static final AnalyticsTarget DEFAULT_INSTANCE;
  /**
   * The constructor does not set it, so it starts at zero.
   */
  public int bits;
  public String packageName;
  public String deviceName;
  public String registrationToken;

  static {
    AnalyticsTarget defaultInstance = new AnalyticsTarget();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AnalyticsTarget.class, defaultInstance);
  }

  /**
   * Giving each string a value here means a fresh message never holds a null string.
   */
  private AnalyticsTarget() {
    packageName = "";
    deviceName = "";
    registrationToken = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AnalyticsTarget();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Read once without the lock, then again under it, so two threads that both see null
          // still share the first parser made.
          ProtoParser<AnalyticsTarget> parser = PARSER;
          if (parser == null) {
            synchronized (AnalyticsTarget.class) {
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

  private static volatile ProtoParser<AnalyticsTarget> PARSER;
}
