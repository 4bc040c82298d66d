/*
 * A protobuf-lite message whose fields are public and whose per-type behavior is supplied through
 * dynamicMethod. One default instance is built and registered with the base class when the class
 * loads; builders and the parser start from it.
 */
package unnamed;

/**
 * Asks for the state of the threads with the ids.
 */
public final class ListThreadStatesRequest extends ProtoLiteBase<ListThreadStatesRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ListThreadStatesRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ProtoList<String> threadIds;
  public ProtoList<AnalyticsTarget> targets;
  public RequestOptions options;

  static {
    ListThreadStatesRequest defaultInstance = new ListThreadStatesRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ListThreadStatesRequest.class, defaultInstance);
  }

  private ListThreadStatesRequest() {
    // Strings start as "" and lists as the shared empty list, so none is null.
    clientId = "";
    threadIds = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    targets = (ProtoList<AnalyticsTarget>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Dispatches on method - 1: method 1 reports the message initialized, methods 3 to 7 give
    // message info, a new instance, a builder, the default instance and the parser; any other
    // number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ListThreadStatesRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The parser is built once with double-checked locking on the class; PARSER is volatile,
          // so other threads see it fully made.
          ProtoParser<ListThreadStatesRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ListThreadStatesRequest.class) {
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

  private static volatile ProtoParser<ListThreadStatesRequest> PARSER;
}
