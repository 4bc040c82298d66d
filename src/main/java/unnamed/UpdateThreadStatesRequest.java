/*
 * Request message with a client id, target, thread id, reason, mode, timestamp, a list of media
 * item types and options. Its default instance is made and registered when the class loads, and
 * dynamicMethod hands out that instance, builders and the parser.
 */
package unnamed;

/**
 * A request for the threads changed since a time, of the given media item types.
 */
public final class UpdateThreadStatesRequest extends ProtoLiteBase<UpdateThreadStatesRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final UpdateThreadStatesRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ThreadTarget target;
  public ThreadId threadId;
  public int reason;
  public int mode;
  public long timestamp;
  public ProtoList<MediaItemType> itemTypes;
  public RequestOptions options;

  static {
    UpdateThreadStatesRequest defaultInstance = new UpdateThreadStatesRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(UpdateThreadStatesRequest.class, defaultInstance);
  }

  private UpdateThreadStatesRequest() {
    // Every new message, the default one included, starts with an empty client id and the shared
    // empty list rather than nulls; the raw-type cast lets the one empty list serve this typed
    // field.
    clientId = "";
    itemTypes = (ProtoList<MediaItemType>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method numbers map one below onto the cases: 1 gives byte 1, 3 message info, 4 a new
    // message, 5 a builder, 6 the default instance, 7 the parser; 2 and unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new UpdateThreadStatesRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<UpdateThreadStatesRequest> parser = PARSER;
          // Lazily made once: the volatile field and the recheck under the class lock keep
          // concurrent first callers to one parser.
          if (parser == null) {
            synchronized (UpdateThreadStatesRequest.class) {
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

  private static volatile ProtoParser<UpdateThreadStatesRequest> PARSER;
}
