/*
 * A message for one thread, whose reflective hooks all go through dynamicMethod. The static block
 * creates and registers the default instance when the class loads. ThreadData is the element type
 * of ThreadEvent.threads.
 */
package unnamed;

public final class ThreadData
        extends ProtoLiteBase<ThreadData, MessageBuilder>
        implements ProtoMessageType {
  public static final ThreadData DEFAULT_INSTANCE;

  private static volatile ProtoParser<ThreadData> PARSER;

  public int bitField0;
  public int type;
  public String threadId;
  public String threadName;
  public String threadToken;
  public String extra;
  public ItemType data;
  public Object payload;
  public long timestamp;

  /**
   * Strings start empty rather than null. data and payload start null, and type and timestamp
   * start at 0.
   */
  private ThreadData() {
    this.type = 0;
    this.threadId = "";
    this.threadName = "";
    this.threadToken = "";
    this.extra = "";
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    // Dispatch is offset by one. methodToInvoke 1 returns byte 1, 3 builds message info, 4 a new
    // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any other value
    // return null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte)1;

      case 2: {
        Object[] fieldInfos = new Object[9];

        fieldInfos[0] = "";

        fieldInfos[1] = "";
        fieldInfos[2] = "";
        fieldInfos[3] = "";

        fieldInfos[4] = "";
        fieldInfos[5] = "";
        fieldInfos[6] = "";
        fieldInfos[7] = "";
        fieldInfos[8] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new ThreadData();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<ThreadData> parser = PARSER;

        // The volatile read skips the lock once the parser exists. The second check inside the
        // lock keeps two threads from both creating one.
        if (parser == null) {
          synchronized (ThreadData.class) {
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
    ThreadData thread = new ThreadData();
    DEFAULT_INSTANCE = thread;
    registerDefaultInstance(ThreadData.class, thread);
  }

}
