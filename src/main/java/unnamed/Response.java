/*
 * A protobuf-lite assistant response whose one field is an optional message. DEFAULT_INSTANCE
 * comes from its field initializer and is registered in the static block, and dynamicMethod serves
 * numbered requests from it.
 */
package unnamed;

/** An assistant response; message is null when the response carries none. */
public final class Response extends ProtoLiteBase<Response, MessageBuilder> implements ProtoMessageType {
  public static final Response DEFAULT_INSTANCE = new Response();
  private static volatile ProtoParser<Response> PARSER = null;
  public ResponseMessage message;

  static { ProtoLiteBase.registerDefaultInstance(Response.class, DEFAULT_INSTANCE); }

  private Response() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // The cases are out of order but map as shifted: 1 gives the byte 1, 3 message info, 4 a new
    // response, 5 a builder, 6 the default, 7 the parser.
    switch (n - 1) {
    case 3: return new Response();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<Response> parser = PARSER;
      if (parser == null) {
        synchronized (Response.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
