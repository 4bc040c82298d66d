/*
 * A message holding a session id, empty by default, and a bitField0 int. Its single default
 * instance is built and registered when the class loads, and dynamicMethod hands it out, wraps it
 * in a builder or gives it to the parser.
 */
package unnamed;

/**
 * Sent to Dart when the stream connects: the id of the session that connected.
 */
public final class ConnectPayload extends ProtoLiteBase<ConnectPayload, MessageBuilder>
    implements ProtoMessageType {

  public static final ConnectPayload DEFAULT;
  public int bitField0;
  public String sessionId = "";

  static {
    ConnectPayload defaultInstance = new ConnectPayload();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ConnectPayload.class, defaultInstance);
  }

  private ConnectPayload() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request codes are one-based: code 1 answers with byte 1, and codes 3 to 7 give the message
    // info, a fresh instance, a builder, the default and the parser. Code 2 and any other code
    // fall through to null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new ConnectPayload();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<ConnectPayload> parser = PARSER;
          if (parser == null) {
            synchronized (ConnectPayload.class) {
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

  private static volatile ProtoParser<ConnectPayload> PARSER;
}
