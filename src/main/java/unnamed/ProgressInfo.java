package unnamed;

public final class ProgressInfo extends fur<ProgressInfo, fum> implements fvz {
  public static final ProgressInfo DEFAULT_INSTANCE;
  private static volatile fwe<ProgressInfo> PARSER;
  public int x_;
  public int y_;
  public FrameInfo frame_;

  private ProgressInfo() {
  }

  @Override
  protected final Object a(int i, Object object) {
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[4];
        objects[0] = "";
        objects[1] = "";
        objects[2] = CommonEnums.PROGRESS_VERIFIER;
        objects[3] = "";
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ProgressInfo();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (ProgressInfo.class) {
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
    ProgressInfo progressInfo = new ProgressInfo();
    DEFAULT_INSTANCE = progressInfo;
    fur.E(ProgressInfo.class, progressInfo);
  }
}
