/*
 * A lite protobuf message type with an int, a long and a string field; the static block registers
 * its default instance, and dynamicMethod hands out new instances, builders, that default and a
 * parser made on first use.
 */
package unnamed;

/**
 * The sender project number and the messaging token the client registered with.
 */
public final class ClientIdentity extends ProtoLiteBase<ClientIdentity, MessageBuilder>
    implements ProtoMessageType {

  public static final ClientIdentity DEFAULT_INSTANCE;
  public int bits;
  public long id;
  public String token;

  static {
    ClientIdentity defaultInstance = new ClientIdentity();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ClientIdentity.class, defaultInstance);
  }

  private ClientIdentity() {
    // A new message has token as the empty string, never null; bits and id start at 0.
    token = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The case is the method number minus one: 1 returns the byte 1, 3 message info, 4 a new
    // message, 5 a builder over DEFAULT_INSTANCE, 6 DEFAULT_INSTANCE, 7 the parser; any other
    // number returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ClientIdentity();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Read the volatile field once, and again under the class lock if it was null, so only
          // one parser is created and published.
          ProtoParser<ClientIdentity> parser = PARSER;
          if (parser == null) {
            synchronized (ClientIdentity.class) {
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

  private static volatile ProtoParser<ClientIdentity> PARSER;
}
