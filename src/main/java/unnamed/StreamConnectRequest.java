/*
 * Message type for Dart's connect request, holding the cloud PC id, video type, request token and
 * session id. Its default instance is made and registered at class load. dynamicMethod serves
 * instances, builders and a lazily made parser.
 */
package unnamed;

/**
 * What Dart sends to connect to a stream; the arguments of GameView.connect.
 */
public final class StreamConnectRequest extends ProtoLiteBase<StreamConnectRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final StreamConnectRequest DEFAULT_INSTANCE;
  /**
   * The string fields start as empty strings, not null, while videoType starts null.
   */
  public String cloudPcId = "";
  public ItemType videoType;
  public String requestToken = "";
  public String sessionId = "";

  static {
    StreamConnectRequest defaultInstance = new StreamConnectRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(StreamConnectRequest.class, defaultInstance);
  }

  private StreamConnectRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new StreamConnectRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is read once, then checked again under the class lock, so racing
          // first callers end up sharing a single parser.
          ProtoParser<StreamConnectRequest> parser = PARSER;
          if (parser == null) {
            synchronized (StreamConnectRequest.class) {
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

  private static volatile ProtoParser<StreamConnectRequest> PARSER;
}
