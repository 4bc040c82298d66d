/*
 * A message type holding one payload_ message and a bit field, with one default instance made and
 * registered when the class loads. dynamicMethod returns, by case, a new instance, a builder,
 * message info, the default or the parser.
 */
package unnamed;

/**
 * Data the sender attached to a thread for the app.
 */
public final class ThreadExtras extends ProtoLiteBase<ThreadExtras, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadExtras DEFAULT_INSTANCE;
  public int bitField0_;
  /**
   * Null until set. ThreadProcessor.toThread writes it straight onto the instance of a builder
   * made from DEFAULT_INSTANCE, then builds.
   */
  public ItemType payload_;

  static {
    ThreadExtras defaultInstance = new ThreadExtras();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadExtras.class, defaultInstance);
  }

  private ThreadExtras() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadExtras();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ThreadExtras> parser = PARSER;
          // Checked twice, the second time under the class lock, so concurrent first calls create
          // only one parser; the volatile field makes it visible to other threads.
          if (parser == null) {
            synchronized (ThreadExtras.class) {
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

  private static volatile ProtoParser<ThreadExtras> PARSER;
}
