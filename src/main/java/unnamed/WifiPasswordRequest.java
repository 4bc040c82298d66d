/*
 * A message type on ProtoLiteBase pairing a WifiNetwork with a CertificateSpec. The default
 * instance is built and registered at class load, and dynamicMethod serves the base class's
 * numbered requests.
 */
package unnamed;

/**
 * Asks for the password of a Wi-Fi network, proving the device with its certificate.
 */
public final class WifiPasswordRequest extends ProtoLiteBase<WifiPasswordRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final WifiPasswordRequest DEFAULT_INSTANCE;
  /**
   * Both message fields start null, unlike the string fields of WifiNetwork.
   */
  public WifiNetwork network;
  public CertificateSpec certificate;

  static {
    WifiPasswordRequest defaultInstance = new WifiPasswordRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(WifiPasswordRequest.class, defaultInstance);
  }

  private WifiPasswordRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WifiPasswordRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // A volatile read comes first, then a second read under the class lock, so at most one
          // parser is ever stored and every thread sees it fully built.
          ProtoParser<WifiPasswordRequest> parser = PARSER;
          if (parser == null) {
            synchronized (WifiPasswordRequest.class) {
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

  private static volatile ProtoParser<WifiPasswordRequest> PARSER;
}
