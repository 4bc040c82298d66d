package unnamed;

public final class SyncEmpty extends fur<SyncEmpty, fum> implements fvz {
  public static final SyncEmpty DEFAULT_INSTANCE;
  private static volatile fwe<SyncEmpty> PARSER;

  private SyncEmpty() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return D(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new SyncEmpty();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncEmpty.class) {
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
    SyncEmpty syncEmpty = new SyncEmpty();
    DEFAULT_INSTANCE = syncEmpty;
    fur.E(SyncEmpty.class, syncEmpty);
  }
}
