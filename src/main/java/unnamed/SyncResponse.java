package unnamed;

public final class SyncResponse extends fur<SyncResponse, fum> implements fvz {
  public static final SyncResponse DEFAULT_INSTANCE;
  private static volatile fwe<SyncResponse> PARSER;

  private SyncResponse() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return D(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new SyncResponse();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (SyncResponse.class) {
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
    SyncResponse syncResponse = new SyncResponse();
    DEFAULT_INSTANCE = syncResponse;
    fur.E(SyncResponse.class, syncResponse);
  }
}
