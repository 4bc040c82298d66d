package unnamed;

public final class ItemList extends fur<ItemList, fum>
    implements fvz {

  public static final ItemList DEFAULT_INSTANCE;
  public fva<ItemType> items = (fva<ItemType>) (fva) fwh.b;

  static {
    ItemList defaultInstance = new ItemList();
    DEFAULT_INSTANCE = defaultInstance;
    fur.E(ItemList.class, defaultInstance);
  }

  private ItemList() {}

  @Override
  protected final Object a(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[]{
            "", ItemType.class
        };
        return D(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ItemList();
      case 4:
        return new fum<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          fwe parser = PARSER;
          if (parser == null) {
            synchronized (ItemList.class) {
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

  private static volatile fwe<ItemList> PARSER;
}
