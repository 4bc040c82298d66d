/*
 * Lite protobuf message carrying one session id string, empty by default. Its default instance is
 * registered when the class loads, and dynamicMethod answers the base class's requests by kind
 * number.
 */
package unnamed;

/**
 * The survey service's session for one served survey; answers and events name it.
 */
public final class SessionContext extends ProtoLiteBase<SessionContext, MessageBuilder>
    implements ProtoMessageType {

  public static final SessionContext DEFAULT_INSTANCE;
  public String sessionId = "";

  static {
    SessionContext defaultInstance = new SessionContext();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SessionContext.class, defaultInstance);
  }

  private SessionContext() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method minus one selects the case: kind 1 returns byte 1, 3 message info, 4 a fresh message,
    // 5 a builder over the default, 6 the default and 7 the parser; kind 2 falls through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SessionContext();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SessionContext> parser = PARSER;
          if (parser == null) {
            synchronized (SessionContext.class) {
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

  private static volatile ProtoParser<SessionContext> PARSER;
}
