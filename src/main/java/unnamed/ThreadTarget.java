/*
 * Message naming a device target for one account: an AnalyticsTarget plus the account name, with
 * presence bits in bits. ThreadStorage obtains one via DeviceTargets.createThreadTarget.
 */
package unnamed;

/**
 * The device target for an account's threads.
 */
public final class ThreadTarget extends ProtoLiteBase<ThreadTarget, MessageBuilder>
    implements ProtoMessageType {

  public static final ThreadTarget DEFAULT_INSTANCE;
  public int bits;
  public AnalyticsTarget target;
  public String accountName;

  static {
    ThreadTarget defaultInstance = new ThreadTarget();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ThreadTarget.class, defaultInstance);
  }

  private ThreadTarget() {
    // The account name starts non-null, so a fresh or default message never returns null for it.
    accountName = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ThreadTarget();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile PARSER is read without the lock and, if null, read again under the class
          // lock before one is made, so racing first calls share a single parser.
          ProtoParser<ThreadTarget> parser = PARSER;
          if (parser == null) {
            synchronized (ThreadTarget.class) {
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

  private static volatile ProtoParser<ThreadTarget> PARSER;
}
