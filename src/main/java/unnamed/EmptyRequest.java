package unnamed;

public final class EmptyRequest extends fur<EmptyRequest, fum> implements fvz {
  public static final EmptyRequest DEFAULT_INSTANCE;
  private static volatile fwe<EmptyRequest> PARSER;

  private EmptyRequest() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return D(DEFAULT_INSTANCE, "", (Object[]) null);
      case 3:
        return new EmptyRequest();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (EmptyRequest.class) {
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
    EmptyRequest emptyRequest = new EmptyRequest();
    DEFAULT_INSTANCE = emptyRequest;
    fur.E(EmptyRequest.class, emptyRequest);
  }
}
