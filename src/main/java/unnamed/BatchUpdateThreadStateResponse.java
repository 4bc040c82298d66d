/*
 * A protobuf-lite response with no fields of its own. The static block makes the shared default
 * instance. dynamicMethod hands out new empty instances, builders over the default and one parser
 * that is built on first request.
 */
package unnamed;

/**
 * The server's answer to a BatchUpdateThreadStateRequest.
 */
public final class BatchUpdateThreadStateResponse extends ProtoLiteBase<BatchUpdateThreadStateResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final BatchUpdateThreadStateResponse DEFAULT_INSTANCE;

  static {
    BatchUpdateThreadStateResponse defaultInstance = new BatchUpdateThreadStateResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BatchUpdateThreadStateResponse.class, defaultInstance);
  }

  /**
   * The constructor is private, so only this class creates instances, in its static block and in
   * dynamicMethod.
   */
  private BatchUpdateThreadStateResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch subtracts one from the code and has no case 1. Any code other than 1 or 3 to 7
    // therefore gets null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BatchUpdateThreadStateResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<BatchUpdateThreadStateResponse> parser = PARSER;
          if (parser == null) {
            synchronized (BatchUpdateThreadStateResponse.class) {
              parser = PARSER;
              // Only a thread that still finds PARSER null inside the lock builds the parser. The
              // volatile write then makes it visible to readers outside the lock.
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

  private static volatile ProtoParser<BatchUpdateThreadStateResponse> PARSER;
}
