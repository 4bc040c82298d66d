/*
 * Wraps a single list of DiscoveredDevice messages and nothing else. dynamicMethod serves the
 * default instance, new events, builders, the message info and a parser that is made once.
 */
package unnamed;

/**
 * The cast receivers that match the app's route filter, sent to Dart whole on every change.
 */
public final class DiscoveredDevicesEvent
    extends ProtoLiteBase<DiscoveredDevicesEvent, MessageBuilder> implements ProtoMessageType {

  public static final DiscoveredDevicesEvent DEFAULT_INSTANCE;
  /**
   * Begins as the shared empty list, so both the default instance and an event with no matches
   * hold an empty list rather than null; the raw-type cast adapts that shared list to
   * DiscoveredDevice elements.
   */
  public ProtoList<DiscoveredDevice> devices =
      (ProtoList<DiscoveredDevice>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    DiscoveredDevicesEvent defaultInstance = new DiscoveredDevicesEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DiscoveredDevicesEvent.class, defaultInstance);
  }

  private DiscoveredDevicesEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DiscoveredDevicesEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DiscoveredDevicesEvent> parser = PARSER;
          // Once PARSER is set, this fast path skips the lock; until then, the re-check under the
          // lock ensures that only one thread builds the parser.
          if (parser == null) {
            synchronized (DiscoveredDevicesEvent.class) {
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

  private static volatile ProtoParser<DiscoveredDevicesEvent> PARSER;
}
