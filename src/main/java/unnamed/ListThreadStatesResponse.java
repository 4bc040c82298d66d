/*
 * A protobuf-lite message with no fields; its default instance is made and registered when the
 * class loads and is the base for builders and the parser.
 */
package unnamed;

/**
 * The server's answer to a ListThreadStatesRequest.
 */
public final class ListThreadStatesResponse extends ProtoLiteBase<ListThreadStatesResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final ListThreadStatesResponse DEFAULT_INSTANCE;

  static {
    ListThreadStatesResponse defaultInstance = new ListThreadStatesResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ListThreadStatesResponse.class, defaultInstance);
  }

  private ListThreadStatesResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Uses the request's numbering: 1 reports initialized, 3 to 7 give info, a new instance, a
    // builder, the default instance and the parser, and any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ListThreadStatesResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Created lazily once under the class lock; the volatile field lets later calls skip the
          // lock.
          ProtoParser<ListThreadStatesResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ListThreadStatesResponse.class) {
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

  private static volatile ProtoParser<ListThreadStatesResponse> PARSER;
}
