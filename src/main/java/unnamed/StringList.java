package unnamed;

/** Helper message wrapping a list of strings. */
public final class StringList extends fur<StringList, fum>
    implements fvz {

  public static final StringList DEFAULT_INSTANCE;
  public fva<String> values = (fva<String>) (fva) fwh.b;

  static {
    StringList defaultInstance = new StringList();
    DEFAULT_INSTANCE = defaultInstance;
    fur.E(StringList.class, defaultInstance);
  }

  private StringList() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            ""
        };
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new StringList();
      case 4:
        return new fum<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          fwe parser = PARSER;
          if (parser == null) {
            synchronized (StringList.class) {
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

  private static volatile fwe<StringList> PARSER;

  public final void makeImmutable() {
    fva<String> values = this.values;
    if (!values.c()) {
      this.values = fur.A(values);
    }
  }
}
