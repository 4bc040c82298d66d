/*
 * A protobuf-lite message that holds a list of notification entries and a last-update time. Its
 * numbered dispatch and lazily made parser follow FailedAccount.
 */
package unnamed;

/**
 * The server's answer to a fetch, and the body of a push: the threads, newest state of each.
 */
public final class FetchThreadsResponse extends ProtoLiteBase<FetchThreadsResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final FetchThreadsResponse DEFAULT_INSTANCE;
  public int bits;
  /**
   * Every new instance starts with the same shared empty list, so it is copied with
   * ProtoLiteBase.mutableCopy before entries are added.
   */
  public ProtoList<NotificationEntry> threads;
  /**
   * 0 on a new instance, until it is set.
   */
  public long lastUpdateTimeMicros;

  static {
    FetchThreadsResponse defaultInstance = new FetchThreadsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(FetchThreadsResponse.class, defaultInstance);
  }

  private FetchThreadsResponse() {
    threads = (ProtoList<NotificationEntry>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 gives the byte 1, 3 the message info, 4 a new response, 5 a builder, 6 the default
    // and 7 the parser; 2 gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new FetchThreadsResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<FetchThreadsResponse> parser = PARSER;
          // Double-checked locking on the class; the volatile field ensures a thread that sees the
          // parser sees it fully built.
          if (parser == null) {
            synchronized (FetchThreadsResponse.class) {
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

  private static volatile ProtoParser<FetchThreadsResponse> PARSER;
}
