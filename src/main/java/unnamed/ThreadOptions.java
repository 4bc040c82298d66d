/*
 * A message type with two boolean options and a bit field; both booleans are false on a fresh or
 * default instance. The default instance is made and registered when the class loads, and
 * dynamicMethod returns, by case, a new instance, a builder, message info, the default or the
 * lazily made parser.
 */
package unnamed;

/**
 * How a thread is shown: whether it alerts only once and whether it stays when tapped.
 */
public final class ThreadOptions extends ProtoLiteBase<ThreadOptions, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadOptions DEFAULT_INSTANCE;
  public int bitField0_;
  public boolean onlyAlertOnce_;
  public boolean keepOnClick_;

  static {
    ThreadOptions defaultInstance = new ThreadOptions();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadOptions.class, defaultInstance);
  }

  private ThreadOptions() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The switch subtracts 1, so method 7 lands on case 6, while method 2 finds no case and
    // returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadOptions();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ThreadOptions> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadOptions.class) {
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

  private static volatile ProtoParser<ThreadOptions> PARSER;
}
