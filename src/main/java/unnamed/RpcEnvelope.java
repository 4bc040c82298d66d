/*
 * Models the envelope message, in which payloadCase says which message payload holds. One default
 * instance is registered when the class loads, and dynamicMethod answers runtime requests by int
 * code.
 */
package unnamed;

/**
 * The frame of every message on the party chat RPC channel: payloadCase 1 is an
 * AcquireMicrophoneMessage, 2 an RpcResponse and 3 an RpcRequest, held in payload.
 */
public final class RpcEnvelope extends ProtoLiteBase<RpcEnvelope, MessageBuilder>
    implements ProtoMessageType {

  public static final RpcEnvelope DEFAULT_INSTANCE;
  public Object payload;
  public int payloadCase;

  static {
    RpcEnvelope defaultInstance = new RpcEnvelope();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RpcEnvelope.class, defaultInstance);
  }

  private RpcEnvelope() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Cases are the code less one: code 1 gives the byte 1 and code 7 the parser, while code 2 and
    // any unlisted code give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RpcEnvelope();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RpcEnvelope> parser = PARSER;
          if (parser == null) {
            // The second read under the class lock stops two racing first callers from each
            // creating a parser.
            synchronized (RpcEnvelope.class) {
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

  private static volatile ProtoParser<RpcEnvelope> PARSER;
}
