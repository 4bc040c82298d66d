/*
 * Response message with no fields of its own on the lite protobuf base. Loading the class creates
 * and registers its default instance, which dynamicMethod returns or builds builders and the
 * parser from.
 */
package unnamed;

/**
 * The server's answer to an UpdateThreadStatesRequest.
 */
public final class UpdateThreadStatesResponse extends ProtoLiteBase<UpdateThreadStatesResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final UpdateThreadStatesResponse DEFAULT_INSTANCE;

  static {
    UpdateThreadStatesResponse defaultInstance = new UpdateThreadStatesResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(UpdateThreadStatesResponse.class, defaultInstance);
  }

  private UpdateThreadStatesResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Case is method number less one: method 1 gives byte 1, 3 message info, 4 a fresh message, 5
    // a builder, 6 the default, 7 the parser; others null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new UpdateThreadStatesResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<UpdateThreadStatesResponse> parser = PARSER;
          // Recheck inside the class lock so only the first of racing callers creates the parser.
          if (parser == null) {
            synchronized (UpdateThreadStatesResponse.class) {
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

  private static volatile ProtoParser<UpdateThreadStatesResponse> PARSER;
}
