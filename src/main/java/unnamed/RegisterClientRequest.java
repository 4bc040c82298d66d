/*
 * A protobuf-lite message with a client id string, three message fields and an int. Class loading
 * builds and registers its default instance. From that instance, dynamicMethod produces new
 * instances, builders and one shared parser.
 */
package unnamed;

/**
 * Registers this app's installation with the notification server.
 */
public final class RegisterClientRequest extends ProtoLiteBase<RegisterClientRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final RegisterClientRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public AnalyticsTarget target;
  public ClientStateInfo state;
  public RequestOptions options;

  static {
    RegisterClientRequest defaultInstance = new RegisterClientRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RegisterClientRequest.class, defaultInstance);
  }

  private RegisterClientRequest() {
    // Only clientId gets a starting value: "", so an unset id reads as empty, not null. The
    // message fields stay null and bits stays 0.
    clientId = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RegisterClientRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The parser is made once per class. The volatile field and the second read under the
          // class lock keep concurrent callers from creating two parsers.
          ProtoParser<RegisterClientRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RegisterClientRequest.class) {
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

  private static volatile ProtoParser<RegisterClientRequest> PARSER;
}
