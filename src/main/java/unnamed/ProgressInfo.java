/*
 * Message with two ints and a nested FrameInfo. It registers one default instance at class load
 * and serves schema, instances, builders and a once-built parser through dynamicMethod.
 */
package unnamed;

public final class ProgressInfo extends ProtoLiteBase<ProgressInfo, MessageBuilder> implements ProtoMessageType {
  public static final ProgressInfo DEFAULT_INSTANCE;
  private static volatile ProtoParser<ProgressInfo> PARSER;
  public int x_;
  public int y_;
  /**
   * Left null on new instances, while x_ and y_ start at 0.
   */
  public FrameInfo frame_;

  private ProgressInfo() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[4];
        objects[0] = "";
        objects[1] = "";
        // A single EnumVerifiers object sits third among the four schema entries.
        objects[2] = EnumVerifiers.PROGRESS_VERIFIER;
        objects[3] = "";
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProgressInfo();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ProgressInfo.class) {
            parser = PARSER;
            if (parser == null) {
              // Built only when no other thread has published one; the second null check inside
              // the lock prevents duplicates.
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        return null;
    }
  }

  static {
    ProgressInfo progressInfo = new ProgressInfo();
    DEFAULT_INSTANCE = progressInfo;
    registerDefaultInstance(ProgressInfo.class, progressInfo);
  }
}
