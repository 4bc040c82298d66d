/*
 * A protobuf-lite message that registers an account, with string, message, int and repeated string
 * fields. Its default instance is built and registered when the class loads. dynamicMethod hands
 * out fresh instances, builders and a lazily made parser from it, and the wire layout comes from
 * the declared fields.
 */
package unnamed;

/**
 * Registers an account of the device for its notifications, with what the host app sends along:
 * the account's device payload and selection tokens, and the app's locale.
 */
public final class RegisterAccountRequest extends ProtoLiteBase<RegisterAccountRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final RegisterAccountRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ThreadTarget target;
  public ThreadId threadId;
  public int reason;
  public RequestOptions options;
  public AnyPayload devicePayload;
  public ProtoList<String> selectionTokens;
  public String locale;

  static {
    RegisterAccountRequest defaultInstance = new RegisterAccountRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(RegisterAccountRequest.class, defaultInstance);
  }

  /**
   * The strings start as "" and selectionTokens as the shared EmptyProtoList.EMPTY_LIST, so these
   * three never read as null; the message fields stay null. The cast through the raw ProtoList
   * type only fits the shared list to the String element type. To add tokens, take a modifiable
   * copy first: for a list of size 0, mutableCopy sizes that copy for 10.
   */
  private RegisterAccountRequest() {
    clientId = "";
    selectionTokens = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
    locale = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new RegisterAccountRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<RegisterAccountRequest> parser = PARSER;
          if (parser == null) {
            synchronized (RegisterAccountRequest.class) {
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

  private static volatile ProtoParser<RegisterAccountRequest> PARSER;
}
