/*
 * Declares a lite protobuf message without fields; its default instance is created and registered
 * as the class loads, and dynamicMethod answers the runtime from it.
 */
package unnamed;

/**
 * The answer to a recorder request, passed on to Dart unread.
 */
public final class ClientRecorderResponse extends ProtoLiteBase<ClientRecorderResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final ClientRecorderResponse DEFAULT;

  static {
    ClientRecorderResponse defaultInstance = new ClientRecorderResponse();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ClientRecorderResponse.class, defaultInstance);
  }

  private ClientRecorderResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // With one subtracted from the method number: 1 gives the byte 1, 3 the message info, 4 a new
    // message, 5 a builder on DEFAULT, 6 DEFAULT, 7 the parser; other numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The info is built from an empty string and an empty object array.
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new ClientRecorderResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // First caller builds the parser under the class lock; the repeated null check inside
          // the lock keeps later racers from replacing it.
          ProtoParser<ClientRecorderResponse> parser = PARSER;
          if (parser == null) {
            synchronized (ClientRecorderResponse.class) {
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

  private static volatile ProtoParser<ClientRecorderResponse> PARSER;
}
