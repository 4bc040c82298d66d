package unnamed;

public final class RangeSpec extends fur<RangeSpec, fum> implements fvz {
  public static final RangeSpec DEFAULT_INSTANCE;
  private static volatile fwe<RangeSpec> PARSER;
  public int minIndex_;
  public int maxIndex_;

  private RangeSpec() {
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
        objects[2] = FieldConstants.RANGE_VERIFIER;
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new RangeSpec();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (RangeSpec.class) {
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
    RangeSpec rangeSpec = new RangeSpec();
    DEFAULT_INSTANCE = rangeSpec;
    fur.E(RangeSpec.class, rangeSpec);
  }
}
