/*
 * A message type holding four int states and a bit field, with a default instance made and
 * registered when the class loads. dynamicMethod returns a new instance for case 3, a builder over
 * the default for case 4, message info for case 2, the default for case 5 and the parser for case
 * 6.
 */
package unnamed;

/**
 * The states of a thread: read, deleted, counted and shown in the tray; each 0 when unknown.
 */
public final class ThreadState extends ProtoLiteBase<ThreadState, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadState DEFAULT_INSTANCE;
  public int bitField0_;
  public int readState_;
  public int deleteState_;
  public int countState_;
  public int trayState_;

  static {
    ThreadState defaultInstance = new ThreadState();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadState.class, defaultInstance);
  }

  private ThreadState() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadState();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ThreadState> parser = PARSER;
          // A null parser is rechecked under the class lock so that concurrent first calls build
          // only one; the volatile field makes it visible to other threads.
          if (parser == null) {
            synchronized (ThreadState.class) {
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

  private static volatile ProtoParser<ThreadState> PARSER;
}
