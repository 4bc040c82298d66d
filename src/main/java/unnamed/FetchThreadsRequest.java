/*
 * A protobuf-lite request with a client id, a target, a reason number, a thread id, request
 * options and a timestamp. Its dispatch and parser follow the same scheme as FailedAccount.
 */
package unnamed;

/**
 * A request for the account's threads: the client, its target, the reason and the time of the last
 * fetch.
 */
public final class FetchThreadsRequest extends ProtoLiteBase<FetchThreadsRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final FetchThreadsRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ThreadTarget target;
  /**
   * A plain int, 0 on a new instance; FetchReason.forNumber maps 0 to FETCH_REASON_UNSPECIFIED and
   * any other number to null.
   */
  public int reason;
  public ThreadId threadId;
  public RequestOptions options;
  public long timestamp;

  static {
    FetchThreadsRequest defaultInstance = new FetchThreadsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(FetchThreadsRequest.class, defaultInstance);
  }

  /**
   * Only clientId needs a starting value here: target, threadId and options stay null, and the
   * numbers stay 0, until they are set.
   */
  private FetchThreadsRequest() {
    clientId = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 gives the byte 1, 3 the message info, 4 a new request, 5 a builder, 6 the default
    // and 7 the parser; 2 and unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new FetchThreadsRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<FetchThreadsRequest> parser = PARSER;
          // The volatile read skips the lock once a parser exists; the second read under the lock
          // keeps a racing thread from replacing it.
          if (parser == null) {
            synchronized (FetchThreadsRequest.class) {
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

  private static volatile ProtoParser<FetchThreadsRequest> PARSER;
}
