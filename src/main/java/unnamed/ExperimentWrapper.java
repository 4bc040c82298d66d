package unnamed;

public final class ExperimentWrapper extends fur<ExperimentWrapper, fum> implements fvz {
  public static final ExperimentWrapper DEFAULT_INSTANCE;
  private static volatile fwe<ExperimentWrapper> PARSER;
  public int bitField0_;
  public Object payload_;
  public ExperimentConfig config_;
  public String tag_ = "";
  public int payloadCase_ = 0;

  private ExperimentWrapper() {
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
        return new ExperimentWrapper();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (ExperimentWrapper.class) {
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
    ExperimentWrapper experimentWrapper = new ExperimentWrapper();
    DEFAULT_INSTANCE = experimentWrapper;
    fur.E(ExperimentWrapper.class, experimentWrapper);
  }
}
