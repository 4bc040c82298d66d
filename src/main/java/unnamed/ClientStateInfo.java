/*
 * A lite protobuf message type holding an int and a nested ClientIdentity; its default instance is
 * registered in the static block, and dynamicMethod supplies new messages, builders, the default
 * and a lazily built parser.
 */
package unnamed;

/**
 * The client's state as a registration sends it.
 */
public final class ClientStateInfo extends ProtoLiteBase<ClientStateInfo, MessageBuilder>
    implements ProtoMessageType {

  public static final ClientStateInfo DEFAULT_INSTANCE;
  public int bits;
  /**
   * Null in every new message, the default included, until something sets it.
   */
  public ClientIdentity identity;

  static {
    ClientStateInfo defaultInstance = new ClientStateInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ClientStateInfo.class, defaultInstance);
  }

  private ClientStateInfo() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The method number less one selects the case: 1 returns the byte 1, 3 message info, 4 a new
    // message, 5 a builder over DEFAULT_INSTANCE, 6 DEFAULT_INSTANCE, 7 the parser, others null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ClientStateInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is checked before and inside the lock, so threads that race here
          // still end up with one shared parser.
          ProtoParser<ClientStateInfo> parser = PARSER;
          if (parser == null) {
            synchronized (ClientStateInfo.class) {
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

  private static volatile ProtoParser<ClientStateInfo> PARSER;
}
