/*
 * A protobuf-lite message holding a list of BondedDevice entries and no bit field. The list starts
 * as the shared empty list. dynamicMethod gives the runtime the default instance, fresh instances,
 * builders and a single parser built on first request.
 */
package unnamed;

/**
 * The devices bonded with this adapter.
 */
public final class BondedDevicesEvent extends ProtoLiteBase<BondedDevicesEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final BondedDevicesEvent DEFAULT_INSTANCE;
  /**
   * Initialized at its declaration, so each new instance, the default included, starts with the
   * shared empty list, never null. The double cast only retypes the list.
   */
  public ProtoList<BondedDevice> devices = (ProtoList<BondedDevice>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    // Created and assigned before registerDefaultInstance, so DEFAULT_INSTANCE is already set when
    // the runtime receives it.
    BondedDevicesEvent defaultInstance = new BondedDevicesEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BondedDevicesEvent.class, defaultInstance);
  }

  private BondedDevicesEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BondedDevicesEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<BondedDevicesEvent> parser = PARSER;
          if (parser == null) {
            synchronized (BondedDevicesEvent.class) {
              parser = PARSER;
              if (parser == null) {
                // The parser is built over DEFAULT_INSTANCE, which the static block sets before
                // any instance method can run.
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

  private static volatile ProtoParser<BondedDevicesEvent> PARSER;
}
