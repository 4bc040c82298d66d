package unnamed;

public final class FetchReasonList extends fur<FetchReasonList, fum>
    implements fvz {

  public static final fux<Integer, FetchReason> FETCH_REASON_CONVERTER =
      (fux<Integer, FetchReason>) (fux) new EnumConverter(1);
  public static final FetchReasonList DEFAULT_INSTANCE;
  public fuw fetchReasons = fus.b;

  static {
    FetchReasonList defaultInstance = new FetchReasonList();
    DEFAULT_INSTANCE = defaultInstance;
    fur.E(FetchReasonList.class, defaultInstance);
  }

  private FetchReasonList() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "", FetchReason.internalGetVerifier()
        };
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new FetchReasonList();
      case 4:
        return new fum<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          fwe parser = PARSER;
          if (parser == null) {
            synchronized (FetchReasonList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new fun<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }

      default:
        return null;
    }
  }

  private static volatile fwe<FetchReasonList> PARSER;
}
