/*
 * Models the response message carrying a ticket, a code held as sink, error text and an encoded
 * payload, with a flags mask of which were set. The default instance is registered at class load,
 * and dynamicMethod gives runtime services by int code.
 */
package unnamed;

/**
 * The answer to an RpcRequest with the same ticket. sink holds the result code less one.
 * Flag bits: 1 ticket, 2 code, 4 error text, 8 payload.
 */
public final class RpcResponse extends ProtoLiteBase<RpcResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final RpcResponse DEFAULT_INSTANCE;
  /**
   * A response with ticket, code and payload set but no error text has flags 1 | 2 | 8 = 11.
   */
  public int flags;
  public int ticket;
  public int sink;
  public String errorMessage = "";
  public ByteMessage payload;

  static {
    RpcResponse defaultInstance = new RpcResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RpcResponse.class, defaultInstance);
  }

  private RpcResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Code 4 returns a fresh RpcResponse and code 6 the shared default; codes with no case return
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RpcResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RpcResponse> parser = PARSER;
          if (parser == null) {
            synchronized (RpcResponse.class) {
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

  private static volatile ProtoParser<RpcResponse> PARSER;
}
