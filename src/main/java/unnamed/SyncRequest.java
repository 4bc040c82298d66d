package unnamed;

public final class SyncRequest extends fur<SyncRequest, fum> implements fvz {
  public static final SyncRequest DEFAULT_INSTANCE;
  private static volatile fwe<SyncRequest> PARSER;

  private SyncRequest() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return D(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new SyncRequest();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncRequest.class) {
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
    SyncRequest syncRequest = new SyncRequest();
    DEFAULT_INSTANCE = syncRequest;
    fur.E(SyncRequest.class, syncRequest);
  }
}
