package unnamed;

public final class SyncEntry extends fur<SyncEntry, fum> implements fvz {
  public static final SyncEntry DEFAULT_INSTANCE;
  private static volatile fwe<SyncEntry> PARSER;
  public String name_ = "";
  public String value_ = "";
  public long expiresMillis_;
  public long createdMillis_;
  public int version_;

  private SyncEntry() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[5];
        objects[0] = "";
        objects[1] = "";
        objects[2] = "";
        objects[3] = "";
        objects[4] = "";
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new SyncEntry();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncEntry.class) {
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
    SyncEntry syncEntry = new SyncEntry();
    DEFAULT_INSTANCE = syncEntry;
    fur.E(SyncEntry.class, syncEntry);
  }
}
