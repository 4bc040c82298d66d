/*
 * Declares a field-less lite protobuf message; the static block builds and registers its default
 * instance before any request reaches dynamicMethod.
 */
package unnamed;

/**
 * A message for a guest client, passed on to Dart unread.
 */
public final class ClientGuestMessage extends ProtoLiteBase<ClientGuestMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final ClientGuestMessage DEFAULT;

  static {
    ClientGuestMessage defaultInstance = new ClientGuestMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ClientGuestMessage.class, defaultInstance);
  }

  private ClientGuestMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one from the method number picks the case: 1 answers the byte 1, 3 message info,
    // 4 a new message, 5 a builder over DEFAULT, 6 DEFAULT, 7 the parser, and anything else null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Message info comes from an empty info string and no field objects.
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new ClientGuestMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // Lazy double-checked creation: the volatile read outside the lock avoids locking once
          // the parser exists, the read inside it keeps one parser for all threads.
          ProtoParser<ClientGuestMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ClientGuestMessage.class) {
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

  private static volatile ProtoParser<ClientGuestMessage> PARSER;
}
