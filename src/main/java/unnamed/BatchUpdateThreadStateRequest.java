/*
 * A protobuf-lite request message with a client id, a list of thread state updates, request
 * options and a bit field. The constructor starts the id as an empty string and the list as the
 * shared empty list. dynamicMethod serves the runtime the default instance, new instances,
 * builders and a parser.
 */
package unnamed;

/**
 * Reports the new state of several threads at once.
 */
public final class BatchUpdateThreadStateRequest extends ProtoLiteBase<BatchUpdateThreadStateRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final BatchUpdateThreadStateRequest DEFAULT_INSTANCE;
  public int bitField0_;
  public String clientId_;
  public ProtoList<ThreadStateUpdate> threadState_;
  public RequestOptions options_;

  static {
    BatchUpdateThreadStateRequest defaultInstance = new BatchUpdateThreadStateRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BatchUpdateThreadStateRequest.class, defaultInstance);
  }

  /**
   * The constructor is private, so instances come only from the static block and from
   * dynamicMethod's case 3.
   */
  private BatchUpdateThreadStateRequest() {
    clientId_ = "";
    // The double cast lets the untyped shared empty list be stored as a typed list of updates.
    // options_ is not set here and stays null.
    threadState_ = (ProtoList<ThreadStateUpdate>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BatchUpdateThreadStateRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked locking: the volatile field is read once outside the lock and again
          // inside. Threads that race here therefore build at most one parser, and later calls
          // skip the lock.
          ProtoParser<BatchUpdateThreadStateRequest> parser = PARSER;
          if (parser == null) {
            synchronized (BatchUpdateThreadStateRequest.class) {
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

  private static volatile ProtoParser<BatchUpdateThreadStateRequest> PARSER;
}
