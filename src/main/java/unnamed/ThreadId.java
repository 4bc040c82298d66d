/*
 * A message type with a bit field and one string, accountName, plus a default instance made and
 * registered at class load. dynamicMethod returns, by case, a new instance, a builder, message
 * info, the default or the parser.
 */
package unnamed;

/**
 * The account a request is for, by name.
 */
public final class ThreadId extends ProtoLiteBase<ThreadId, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadId DEFAULT_INSTANCE;
  public int bits;
  public String accountName;

  static {
    ThreadId defaultInstance = new ThreadId();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadId.class, defaultInstance);
  }

  private ThreadId() {
    // Set here so that fresh and default instances never hold a null account name.
    accountName = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Switching on method minus 1 means method 7 reaches case 6, the parser, while method 2
    // matches no case and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadId();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ThreadId> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadId.class) {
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

  private static volatile ProtoParser<ThreadId> PARSER;
}
