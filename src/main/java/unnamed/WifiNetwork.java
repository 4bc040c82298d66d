/*
 * A message type on ProtoLiteBase with an ssid and a security string; its default instance is made
 * and registered as the class loads.
 */
package unnamed;

/**
 * A Wi-Fi network: its SSID and its security type.
 */
public final class WifiNetwork extends ProtoLiteBase<WifiNetwork, MessageBuilder>
    implements ProtoMessageType {

  public static final WifiNetwork DEFAULT_INSTANCE;
  /**
   * Both strings start non-null.
   */
  public String ssid = "";
  public String security = "";

  static {
    WifiNetwork defaultInstance = new WifiNetwork();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(WifiNetwork.class, defaultInstance);
  }

  private WifiNetwork() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 maps request 1 to byte 1, 3 to message info, 4 to a new WifiNetwork, 5 to a
    // builder, 6 to the default instance and 7 to the lazily made parser; any other number yields
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WifiNetwork();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<WifiNetwork> parser = PARSER;
          if (parser == null) {
            synchronized (WifiNetwork.class) {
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

  private static volatile ProtoParser<WifiNetwork> PARSER;
}
