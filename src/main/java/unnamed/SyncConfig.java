package unnamed;

public final class SyncConfig extends fur<SyncConfig, fum> implements fvz {
  public static final SyncConfig DEFAULT_INSTANCE;
  private static volatile fwe<SyncConfig> PARSER;
  public int offset_;
  public int limit_;
  public int minCount_;
  public int maxCount_;
  public String label_ = "";
  public RangeSpec range_;

  private SyncConfig() {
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
        objects[2] = FieldConstants.CONFIG_FIRST_VERIFIER;
        objects[3] = "";
        objects[4] = FieldConstants.CONFIG_SECOND_VERIFIER;
        objects[5] = "";
        objects[6] = "";
        objects[7] = "";
        objects[8] = FieldConstants.CONFIG_THIRD_VERIFIER;
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncConfig();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncConfig.class) {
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
    SyncConfig syncConfig = new SyncConfig();
    DEFAULT_INSTANCE = syncConfig;
    fur.E(SyncConfig.class, syncConfig);
  }
}
