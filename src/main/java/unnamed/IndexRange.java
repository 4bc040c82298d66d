package unnamed;

public final class IndexRange extends fur<IndexRange, fum> implements fvz {
  public static final IndexRange DEFAULT_INSTANCE;
  private static volatile fwe<IndexRange> PARSER;
  public int lowIndex_;
  public int highIndex_;

  private IndexRange() {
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
        objects[2] = FieldConstants.INDEX_RANGE_VERIFIER;
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new IndexRange();
      case 4:
        return new fum(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        fwe parser = PARSER;
        if (parser == null) {
          synchronized (IndexRange.class) {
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
    IndexRange indexRange = new IndexRange();
    DEFAULT_INSTANCE = indexRange;
    fur.E(IndexRange.class, indexRange);
  }
}
