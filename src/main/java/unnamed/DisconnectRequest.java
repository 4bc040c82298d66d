/*
 * Has no data at all, so all of its behaviour lies in dynamicMethod, which turns each number it is
 * passed into the shared default instance, a new empty instance, a builder started from the
 * default, the message info, or a parser that is made once and then reused.
 */
package unnamed;

/**
 * Asks to close the GATT connection; it has no fields.
 */
public final class DisconnectRequest extends ProtoLiteBase<DisconnectRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final DisconnectRequest DEFAULT_INSTANCE;

  static {
    DisconnectRequest defaultInstance = new DisconnectRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DisconnectRequest.class, defaultInstance);
  }

  private DisconnectRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch is on method minus one, so method 1 reaches case 0 and returns the byte 1, while
    // method 2 matches no case and falls to default, returning null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DisconnectRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DisconnectRequest> parser = PARSER;
          // The volatile field is read once without the lock and read again under the class lock,
          // so two threads racing here still build only one parser.
          if (parser == null) {
            synchronized (DisconnectRequest.class) {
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

  private static volatile ProtoParser<DisconnectRequest> PARSER;
}
