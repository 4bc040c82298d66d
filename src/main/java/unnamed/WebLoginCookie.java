/*
 * A message type on ProtoLiteBase holding one url and one cookie string. A single default instance
 * is built and registered when the class loads, and dynamicMethod answers the base class's
 * numbered requests, from a fixed byte 1 to a lazily made parser.
 */
package unnamed;

/**
 * One cookie a web login sets, with the URL it is set for.
 */
public final class WebLoginCookie extends ProtoLiteBase<WebLoginCookie, MessageBuilder>
    implements ProtoMessageType {

  public static final WebLoginCookie DEFAULT_INSTANCE;
  public String url = "";
  public String cookie = "";

  static {
    WebLoginCookie defaultInstance = new WebLoginCookie();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(WebLoginCookie.class, defaultInstance);
  }

  private WebLoginCookie() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new WebLoginCookie();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation: the volatile PARSER makes a published parser visible to every
          // thread, and the second read under the class lock keeps two threads from each making
          // one.
          ProtoParser<WebLoginCookie> parser = PARSER;
          if (parser == null) {
            synchronized (WebLoginCookie.class) {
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

  private static volatile ProtoParser<WebLoginCookie> PARSER;
}
