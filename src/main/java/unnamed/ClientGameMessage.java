/*
 * A lite protobuf message type with no declared fields; its one default instance is created and
 * registered in the static block, and dynamicMethod serves the runtime from that instance.
 */
package unnamed;

/**
 * A message from the game to the client, passed on to Dart unread.
 */
public final class ClientGameMessage extends ProtoLiteBase<ClientGameMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final ClientGameMessage DEFAULT;

  static {
    ClientGameMessage defaultInstance = new ClientGameMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ClientGameMessage.class, defaultInstance);
  }

  private ClientGameMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Cases are the method number less one: 1 returns the byte 1, 3 message info, 4 a fresh
    // message, 5 a builder on DEFAULT, 6 DEFAULT, 7 the shared parser; others return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The message info is built from an empty info string and an empty object array.
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new ClientGameMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // The parser is made on first request only: a second read of the volatile field inside
          // the lock stops two threads from each storing one.
          ProtoParser<ClientGameMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ClientGameMessage.class) {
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

  private static volatile ProtoParser<ClientGameMessage> PARSER;
}
