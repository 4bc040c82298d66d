/*
 * A message type on ProtoLiteBase wrapping one WebLoginStatus. Its default instance is made and
 * registered as the class loads, and dynamicMethod answers the base class's numbered requests.
 */
package unnamed;

/**
 * The server's answer to a web login token request. Bit 1 of presentFields marks status as set.
 */
public final class WebLoginResponse extends ProtoLiteBase<WebLoginResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final WebLoginResponse DEFAULT_INSTANCE;
  /**
   * Starts at 0, so status counts as unset until bit 1 is set alongside it.
   */
  public int presentFields;
  public WebLoginStatus status;

  static {
    WebLoginResponse defaultInstance = new WebLoginResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(WebLoginResponse.class, defaultInstance);
  }

  private WebLoginResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting 1 maps request 1 to byte 1, 3 to message info, 4 to a new instance, 5 to a
    // builder, 6 to the default instance and 7 to the shared parser; any other number, 2 included,
    // returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WebLoginResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<WebLoginResponse> parser = PARSER;
          if (parser == null) {
            synchronized (WebLoginResponse.class) {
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

  private static volatile ProtoParser<WebLoginResponse> PARSER;
}
