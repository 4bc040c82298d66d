/*
 * Holds a response message with no fields of its own, in the ProtoLiteBase manner: one registered
 * DEFAULT_INSTANCE, and dynamicMethod answering the base's numbered operations.
 */
package unnamed;

/**
 * The server's answer to a SyncSubscriptionsRequest.
 */
public final class SyncSubscriptionsResponse extends ProtoLiteBase<SyncSubscriptionsResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final SyncSubscriptionsResponse DEFAULT_INSTANCE;

  static {
    SyncSubscriptionsResponse defaultInstance = new SyncSubscriptionsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SyncSubscriptionsResponse.class, defaultInstance);
  }

  /**
   * Instances come only from the static block and from case 3 of dynamicMethod.
   */
  private SyncSubscriptionsResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // As in the request, method 1 maps to case 0 and method 7 to case 6; method 2 and unknown
    // numbers return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SyncSubscriptionsResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile PARSER lets later calls skip the lock, and the recheck under the class
          // lock keeps it to one parser.
          ProtoParser<SyncSubscriptionsResponse> parser = PARSER;
          if (parser == null) {
            synchronized (SyncSubscriptionsResponse.class) {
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

  private static volatile ProtoParser<SyncSubscriptionsResponse> PARSER;
}
