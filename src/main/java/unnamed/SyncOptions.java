package unnamed;

public final class SyncOptions extends fur<SyncOptions, fum> implements fvz {
  public static final SyncOptions DEFAULT_INSTANCE;
  private static volatile fwe<SyncOptions> PARSER;
  public int start_;
  public int end_;

  private SyncOptions() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[3];
        objects[0] = "";
        objects[1] = "";
        objects[2] = FieldConstants.OPTIONS_VERIFIER;
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncOptions();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncOptions.class) {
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
    SyncOptions syncOptions = new SyncOptions();
    DEFAULT_INSTANCE = syncOptions;
    fur.E(SyncOptions.class, syncOptions);
  }
}
