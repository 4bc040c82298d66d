package unnamed;

public final class SyncStats extends fur<SyncStats, fum> implements fvz {
  public static final SyncStats DEFAULT_INSTANCE;
  private static volatile fwe<SyncStats> PARSER;
  public long startMillis_;
  public long endMillis_;
  public long durationMillis_;
  public int errorCode_;
  public int count_;
  public long totalBytes_;
  public long sentBytes_;
  public long receivedBytes_;

  private SyncStats() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[9];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = SyncStatsEnum.verifier();
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncStats();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncStats.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new fun(DEFAULT_INSTANCE);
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
    SyncStats syncStats = new SyncStats();
    DEFAULT_INSTANCE = syncStats;
    fur.E(SyncStats.class, syncStats);
  }
}
