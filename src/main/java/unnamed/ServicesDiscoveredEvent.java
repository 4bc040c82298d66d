/*
 * Lite protobuf message holding a repeated list of service UUID strings, which starts as the
 * shared empty list. The default instance is built and registered when the class loads, and
 * dynamicMethod serves the base class's requests.
 */
package unnamed;

/**
 * The services the connected device offers after discovery.
 */
public final class ServicesDiscoveredEvent extends ProtoLiteBase<ServicesDiscoveredEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final ServicesDiscoveredEvent DEFAULT_INSTANCE;
  public ProtoList<String> serviceUuids = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    ServicesDiscoveredEvent defaultInstance = new ServicesDiscoveredEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ServicesDiscoveredEvent.class, defaultInstance);
  }

  private ServicesDiscoveredEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Kind minus one picks the case: 1 gives byte 1, 3 message info, 4 a new message, 5 a builder,
    // 6 the default, 7 the parser; others give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ServicesDiscoveredEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking on the volatile PARSER builds one parser lazily; the class lock
          // is taken only while it is still null.
          ProtoParser<ServicesDiscoveredEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ServicesDiscoveredEvent.class) {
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

  private static volatile ProtoParser<ServicesDiscoveredEvent> PARSER;
}
