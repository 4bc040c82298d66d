/*
 * Lite protobuf message that declares no fields of its own. DEFAULT is built and registered when
 * the class loads, and dynamicMethod answers the base class's requests by kind number.
 */
package unnamed;

/**
 * Why a session ended, as the native layer reports it; passed on to Dart unread.
 */
public final class SessionEndedMessage extends ProtoLiteBase<SessionEndedMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final SessionEndedMessage DEFAULT;

  static {
    SessionEndedMessage defaultInstance = new SessionEndedMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(SessionEndedMessage.class, defaultInstance);
  }

  private SessionEndedMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new SessionEndedMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // The parser is made once: after the first build, the volatile read skips the lock, and
          // the second read inside the lock keeps two threads from both creating one.
          ProtoParser<SessionEndedMessage> parser = PARSER;
          if (parser == null) {
            synchronized (SessionEndedMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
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

  private static volatile ProtoParser<SessionEndedMessage> PARSER;
}
