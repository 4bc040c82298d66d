/*
 * A message with a MAC address and a device name, both empty strings by default. One default
 * instance, made and registered at class load, is returned for the default request and seeds
 * builders and the lazily made parser.
 */
package unnamed;

/**
 * Asks the Bluetooth service to connect to the device with this address.
 */
public final class ConnectRequest extends ProtoLiteBase<ConnectRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ConnectRequest DEFAULT_INSTANCE;
  public String macAddress = "";
  public String name = "";

  static {
    ConnectRequest defaultInstance = new ConnectRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ConnectRequest.class, defaultInstance);
  }

  private ConnectRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ConnectRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The parser is made at most once: the unlocked volatile read serves later calls, and
          // the re-read inside the class lock keeps a thread that lost the race from replacing it.
          ProtoParser<ConnectRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ConnectRequest.class) {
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

  private static volatile ProtoParser<ConnectRequest> PARSER;
}
