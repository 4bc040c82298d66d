/*
 * Declares a protobuf-lite style message carrying a client id and a byte payload, with a shared
 * default instance registered at class load; dynamicMethod serves new instances, builders, the
 * default and one lazily made parser.
 */
package unnamed;

/**
 * What Dart sends to join a stream as a controller.
 */
public final class ControllerConnectRequest extends ProtoLiteBase<ControllerConnectRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ControllerConnectRequest DEFAULT_INSTANCE;
  public int clientId;
  /**
   * Starts as the shared empty value, so a fresh message never holds a null payload.
   */
  public ByteMessage signal = ByteMessage.EMPTY;

  static {
    ControllerConnectRequest defaultInstance = new ControllerConnectRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ControllerConnectRequest.class, defaultInstance);
  }

  private ControllerConnectRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ControllerConnectRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ControllerConnectRequest> parser = PARSER;
          if (parser == null) {
            // Reading PARSER again under the class lock means threads racing here still build one
            // parser; volatile makes the built parser visible to readers that skip the lock.
            synchronized (ControllerConnectRequest.class) {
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

  private static volatile ProtoParser<ControllerConnectRequest> PARSER;
}
