/*
 * A message type carrying a client id string, a list of thread ids, a list of TargetInfo targets,
 * a RequestOptions message and a bit field. Its default instance is made and registered when the
 * class loads, and dynamicMethod supplies, by case, instances, builders, message info, the default
 * and the parser.
 */
package unnamed;

/**
 * Sends the ids of the threads the device holds, with the target and the account's id.
 */
public final class ThreadIdsRequest extends ProtoLiteBase<ThreadIdsRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadIdsRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ProtoList<String> threadIds;
  public ProtoList<TargetInfo> targets;
  /**
   * Null on fresh and default instances, since the constructor leaves it unset.
   */
  public RequestOptions options;

  static {
    ThreadIdsRequest defaultInstance = new ThreadIdsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadIdsRequest.class, defaultInstance);
  }

  private ThreadIdsRequest() {
    clientId = "";
    // Both lists start as the one shared EmptyProtoList object, cast through the raw type because
    // that one object serves every element type; all fresh instances share it until a list is set.
    threadIds = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    targets = (ProtoList<TargetInfo>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadIdsRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ThreadIdsRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadIdsRequest.class) {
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

  private static volatile ProtoParser<ThreadIdsRequest> PARSER;
}
