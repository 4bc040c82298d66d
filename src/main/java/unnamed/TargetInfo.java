/*
 * Holds a message pairing an AnalyticsTarget with a ThreadId, in the ProtoLiteBase manner, with a
 * registered DEFAULT_INSTANCE and a dynamicMethod answering the base's numbered operations.
 */
package unnamed;

/**
 * A target paired with the id of the account it serves.
 */
public final class TargetInfo extends ProtoLiteBase<TargetInfo, MessageBuilder>
    implements ProtoMessageType {

  public static final TargetInfo DEFAULT_INSTANCE;
  public int bits;
  public AnalyticsTarget target;
  public ThreadId threadId;

  static {
    TargetInfo defaultInstance = new TargetInfo();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TargetInfo.class, defaultInstance);
  }

  /**
   * All three fields keep their Java defaults: 0 for bits and null for target and threadId.
   */
  private TargetInfo() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // method 1 maps to case 0 and method 7 to case 6; method 2 and numbers outside 1..7 give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new TargetInfo();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Double-checked creation: the volatile field is read without the lock once set, and the
          // recheck under TargetInfo.class keeps it to one parser.
          ProtoParser<TargetInfo> parser = PARSER;
          if (parser == null) {
            synchronized (TargetInfo.class) {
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

  private static volatile ProtoParser<TargetInfo> PARSER;
}
