package unnamed;

public final class EmptyMessage extends fur<EmptyMessage, fum>
    implements fvz {

  public static final EmptyMessage DEFAULT_INSTANCE;

  static {
    EmptyMessage defaultInstance = new EmptyMessage();
    DEFAULT_INSTANCE = defaultInstance;
    fur.E(EmptyMessage.class, defaultInstance);
  }

  private EmptyMessage() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return D(DEFAULT_INSTANCE, "", null);
      case 3:
        return new EmptyMessage();
      case 4:
        return new fum<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          fwe parser = PARSER;
          if (parser == null) {
            synchronized (EmptyMessage.class) {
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

  private static volatile fwe<EmptyMessage> PARSER;
}
