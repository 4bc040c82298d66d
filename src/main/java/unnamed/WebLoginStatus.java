/*
 * A message type on ProtoLiteBase holding a status code and two repeated fields: the cookies per
 * URL and the failed accounts. The default instance is built and registered at class load, and
 * dynamicMethod answers the base class by request number.
 */
package unnamed;

/**
 * The outcome of a web login: its status code, the cookies to set for each URL, and the
 * accounts that could not be signed in.
 */
public final class WebLoginStatus extends ProtoLiteBase<WebLoginStatus, MessageBuilder>
    implements ProtoMessageType {

  public static final WebLoginStatus DEFAULT_INSTANCE;
  public int code;
  /**
   * Both lists start as the shared empty list, cast to their element type, so a fresh message has
   * non-null lists without allocating any.
   */
  public ProtoList<WebLoginCookie> entries = (ProtoList<WebLoginCookie>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public ProtoList<FailedAccount> failedAccounts = (ProtoList<FailedAccount>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    WebLoginStatus defaultInstance = new WebLoginStatus();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(WebLoginStatus.class, defaultInstance);
  }

  private WebLoginStatus() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WebLoginStatus();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Made once under the class lock; later calls read the volatile field without locking.
          ProtoParser<WebLoginStatus> parser = PARSER;
          if (parser == null) {
            synchronized (WebLoginStatus.class) {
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

  private static volatile ProtoParser<WebLoginStatus> PARSER;
}
