/*
 * A protobuf-lite message with no declared fields. Its default instance is created and registered
 * when the class loads, and dynamicMethod serves ProtoLiteBase's numbered requests from it.
 */
package unnamed;

/**
 * The server's answer to a RegisterAccountRequest.
 */
public final class RegisterAccountResponse extends ProtoLiteBase<RegisterAccountResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final RegisterAccountResponse DEFAULT_INSTANCE;

  static {
    RegisterAccountResponse defaultInstance = new RegisterAccountResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RegisterAccountResponse.class, defaultInstance);
  }

  private RegisterAccountResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers start at 1. getParserForType asks for 7, which becomes case 6, and
    // newMutableInstance asks for 4, which becomes case 3. Request 2 has no case and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RegisterAccountResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RegisterAccountResponse> parser = PARSER;
          if (parser == null) {
            synchronized (RegisterAccountResponse.class) {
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

  private static volatile ProtoParser<RegisterAccountResponse> PARSER;
}
