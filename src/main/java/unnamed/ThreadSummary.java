/*
 * A message holding a single thread id with a private presence field. As in the other messages,
 * dynamicMethod serves all reflective hooks, and class loading registers the default instance.
 */
package unnamed;

public final class ThreadSummary
        extends ProtoLiteBase<ThreadSummary, MessageBuilder>
        implements ProtoMessageType {
  public static final ThreadSummary DEFAULT_INSTANCE;

  private static volatile ProtoParser<ThreadSummary> PARSER;

  /**
   * Private, unlike the bit fields of the other messages, so only code in this class can read or
   * set it.
   */
  private int bitField0;
  public String threadId;


  private ThreadSummary() {
    this.threadId = "";
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Offset by one: methodToInvoke 3 yields a two-entry info array, 4 a fresh instance, 6 the
    // default instance and 7 the parser. Code 2 and unknown codes give null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte)1;

      case 2: {
        Object[] fieldInfos = new Object[2];

        fieldInfos[0] = "";
        fieldInfos[1] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ThreadSummary();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ThreadSummary> parser = PARSER;

        // Checked again inside the lock, so concurrent first calls still create only one parser.
        if (parser == null) {
          synchronized (ThreadSummary.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;

      }
    }
    return null;
  }


  static {
    ThreadSummary threadSummary = new ThreadSummary();
    DEFAULT_INSTANCE = threadSummary;
    registerDefaultInstance(ThreadSummary.class, threadSummary);
  }

}
