/*
 * Message with six long fields and two int fields. Its static block registers a default instance,
 * and dynamicMethod supplies schema info, instances, builders and a parser created on first
 * request.
 */
package unnamed;

public final class SyncStats extends ProtoLiteBase<SyncStats, MessageBuilder> implements ProtoMessageType {
  public static final SyncStats DEFAULT_INSTANCE;
  private static volatile ProtoParser<SyncStats> PARSER;
  public long startMillis_;
  public long endMillis_;
  public long durationMillis_;
  /**
   * errorCode_ and count_ are the only int fields; all the rest are longs starting at 0.
   */
  public int errorCode_;
  public int count_;
  public long totalBytes_;
  public long sentBytes_;
  public long receivedBytes_;

  private SyncStats() {
  }

  @Override
  protected final Object dynamicMethod(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // Nine schema entries: eight plain entries, then an EnumVerifiers object last.
        Object[] objects = new Object[9];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = EnumVerifiers.SYNC_STATS_VERIFIER;
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncStats();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // The volatile read lets most calls skip the lock; the lock is taken only while PARSER is
        // still null.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (SyncStats.class) {
            parser = PARSER;
            if (parser == null) {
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
    // Registering at class load makes the default available before dynamicMethod can be called.
    SyncStats syncStats = new SyncStats();
    DEFAULT_INSTANCE = syncStats;
    registerDefaultInstance(SyncStats.class, syncStats);
  }
}
