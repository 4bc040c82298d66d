/*
 * Message type with a single repeated field of ItemType messages. The static block registers the
 * default instance, and dynamicMethod answers the base class's numbered requests, creating a
 * parser lazily on first request.
 */
package unnamed;

public final class ItemList extends ProtoLiteBase<ItemList, MessageBuilder>
    implements ProtoMessageType {

  public static final ItemList DEFAULT_INSTANCE;
  /**
   * Every instance starts with the shared empty list.
   */
  public ProtoList<ItemType> items = (ProtoList<ItemType>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    ItemList defaultInstance = new ItemList();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ItemList.class, defaultInstance);
  }

  private ItemList() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The ItemType class is passed to the message info so the repeated field knows its element
        // type.
        Object[] objects = new Object[]{
            "", ItemType.class
        };
        return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ItemList();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser parser = PARSER;
          // The volatile PARSER is checked again under the class lock, so concurrent first calls
          // still create one parser.
          if (parser == null) {
            synchronized (ItemList.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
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

  private static volatile ProtoParser<ItemList> PARSER;
}
