/*
 * A message type with no fields, kept as a default instance that is made and registered when the
 * class loads. dynamicMethod returns, by case, a new instance, a builder on the default, message
 * info, the default itself or one lazily created parser.
 */
package unnamed;

/**
 * The server's answer to a ThreadIdsRequest.
 */
public final class ThreadIdsResponse extends ProtoLiteBase<ThreadIdsResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadIdsResponse DEFAULT_INSTANCE;

  static {
    ThreadIdsResponse defaultInstance = new ThreadIdsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadIdsResponse.class, defaultInstance);
  }

  private ThreadIdsResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadIdsResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The second check under the class lock lets concurrent first requests share one parser
          // instead of each storing its own.
          ProtoParser<ThreadIdsResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadIdsResponse.class) {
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

  private static volatile ProtoParser<ThreadIdsResponse> PARSER;
}
