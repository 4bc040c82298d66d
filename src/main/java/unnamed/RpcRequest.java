/*
 * Models the request message: a ticket, an encoded payload and a flags mask of which were set. One
 * default instance is registered at class load, and dynamicMethod hands out message info, new
 * instances, builders, the default instance or a parser by int code.
 */
package unnamed;

/**
 * A request or notification on the RPC channel: the ticket its response echoes and the
 * encoded message it carries. Flag bits: 1 ticket, 2 payload.
 */
public final class RpcRequest extends ProtoLiteBase<RpcRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final RpcRequest DEFAULT_INSTANCE;
  /**
   * With ticket and payload both set, flags is 1 | 2 = 3.
   */
  public int flags;
  public int ticket;
  public ByteMessage payload;

  static {
    RpcRequest defaultInstance = new RpcRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RpcRequest.class, defaultInstance);
  }

  private RpcRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RpcRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RpcRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RpcRequest.class) {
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

  /**
   * Volatile so that a parser published by one thread is seen fully by others reading it outside
   * the lock.
   */
  private static volatile ProtoParser<RpcRequest> PARSER;
}
