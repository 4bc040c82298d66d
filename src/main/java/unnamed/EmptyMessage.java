/*
 * Message type with no fields. The static block creates one shared default instance and registers
 * it with the base class. dynamicMethod answers the base class's numbered requests with that
 * instance, fresh instances, a builder or a lazily created parser.
 */
package unnamed;

public final class EmptyMessage extends ProtoLiteBase<EmptyMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final EmptyMessage DEFAULT_INSTANCE;

  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(EmptyMessage.class, defaultInstance);
  }

  private EmptyMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes are shifted by one, so method 1 returns the byte 1, 3 the message info, 4 a new
    // instance, 5 a builder, 6 the default and 7 the parser. Code 2 and every other code fall to
    // the null default.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser parser = PARSER;
          // Double-checked locking: the volatile PARSER is read once without the lock and read
          // again inside it, so concurrent callers end up sharing one parser.
          if (parser == null) {
            synchronized (EmptyMessage.class) {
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

  private static volatile ProtoParser<EmptyMessage> PARSER;
}
