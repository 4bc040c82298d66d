/*
 * Describes one found receiver by id, friendly name, model name, device kind and a remote flag,
 * with bitField0 telling set fields from unset ones. dynamicMethod answers numbered requests with
 * the default instance, new instances, builders, the message info or the one cached parser.
 */
package unnamed;

/**
 * One cast receiver found by discovery. Presence bits in bitField0: 1 id, 2 friendlyName, 4 kind,
 * 8 remote, 16 modelName. kind is 1, 2 or 3 for the route's device kinds 0, 1 and 2, else 0.
 */
public final class DiscoveredDevice extends ProtoLiteBase<DiscoveredDevice, MessageBuilder>
    implements ProtoMessageType {

  public static final DiscoveredDevice DEFAULT_INSTANCE;
  public int bitField0;
  public String id = "";
  public String friendlyName = "";
  /**
   * Defaults to 0, the same value stored for a route kind outside 0 to 2, so only bit 4 shows
   * whether kind was set; for example, route kind 1 is stored as 2.
   */
  public int kind;
  /**
   * False is also the default, so bit 8 tells a receiver marked not remote from one whose flag was
   * never set.
   */
  public boolean remote;
  public String modelName = "";

  static {
    DiscoveredDevice defaultInstance = new DiscoveredDevice();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DiscoveredDevice.class, defaultInstance);
  }

  private DiscoveredDevice() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DiscoveredDevice();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DiscoveredDevice> parser = PARSER;
          // The lock is taken only while PARSER is still null, and PARSER is re-read under it so
          // that one parser is created.
          if (parser == null) {
            synchronized (DiscoveredDevice.class) {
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

  private static volatile ProtoParser<DiscoveredDevice> PARSER;
}
