/*
 * A protobuf-lite request-options message with no fields. The static block makes and registers its
 * default instance, which dynamicMethod returns, builds builders on and wraps in a parser made on
 * first demand.
 */
package unnamed;

/**
 * Options of a request to the notification server.
 */
public final class RequestOptions extends ProtoLiteBase<RequestOptions, MessageBuilder>
    implements ProtoMessageType {

  public static final RequestOptions DEFAULT_INSTANCE;

  static {
    RequestOptions defaultInstance = new RequestOptions();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RequestOptions.class, defaultInstance);
  }

  private RequestOptions() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // After the shift, method 1 gives the byte 1, 3 the message info, 4 a fresh instance, 5 a
    // builder, 6 the default and 7 the parser; any other number gives null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RequestOptions();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RequestOptions> parser = PARSER;
          if (parser == null) {
            synchronized (RequestOptions.class) {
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

  private static volatile ProtoParser<RequestOptions> PARSER;
}
