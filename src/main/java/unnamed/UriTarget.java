/*
 * Message holding one URI string, empty by default, on the lite protobuf base. Its default
 * instance is registered at class load; dynamicMethod returns it, new messages, builders or the
 * parser.
 */
package unnamed;

/**
 * The URI a notification action opens within this app.
 */
public final class UriTarget extends ProtoLiteBase<UriTarget, MessageBuilder>
    implements ProtoMessageType {

  public static final UriTarget DEFAULT_INSTANCE;
  public String uri = "";

  static {
    UriTarget defaultInstance = new UriTarget();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(UriTarget.class, defaultInstance);
  }

  private UriTarget() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Method 1 gives byte 1, 3 message info, 4 a new message, 5 a builder, 6 the default instance,
    // 7 the lazily made parser; other numbers give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new UriTarget();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<UriTarget> parser = PARSER;
          // Volatile field plus recheck under the class lock: one parser even when threads ask at
          // once.
          if (parser == null) {
            synchronized (UriTarget.class) {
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

  private static volatile ProtoParser<UriTarget> PARSER;
}
