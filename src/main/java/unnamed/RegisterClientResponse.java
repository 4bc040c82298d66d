/*
 * A protobuf-lite message with no fields. The static block makes and registers its one default
 * instance, and dynamicMethod answers the base class's numbered requests from it, building a
 * parser only when one is first asked for.
 */
package unnamed;

/**
 * The server's answer to a RegisterClientRequest.
 */
public final class RegisterClientResponse extends ProtoLiteBase<RegisterClientResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final RegisterClientResponse DEFAULT_INSTANCE;

  static {
    RegisterClientResponse defaultInstance = new RegisterClientResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RegisterClientResponse.class, defaultInstance);
  }

  private RegisterClientResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // After the shift, method 1 gives the byte 1, 3 the message info, 4 a new empty message, 5 a
    // builder, 6 the default and 7 the shared parser; 2 and unknown numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RegisterClientResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RegisterClientResponse> parser = PARSER;
          if (parser == null) {
            // The lock and the second read make racing first callers share one parser.
            synchronized (RegisterClientResponse.class) {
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

  private static volatile ProtoParser<RegisterClientResponse> PARSER;
}
