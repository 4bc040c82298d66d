/*
 * A protobuf-lite message wrapping one ByteMessage. The static block builds and registers the
 * default instance, and dynamicMethod answers the base class's numbered requests with instances, a
 * builder, message info or one shared parser.
 */
package unnamed;

/**
 * Opaque encoded data carried inside another message.
 */
public final class ItemType extends ProtoLiteBase<ItemType, MessageBuilder>
    implements ProtoMessageType {

  public static final ItemType DEFAULT_INSTANCE;
  /**
   * Starts as ByteMessage.EMPTY rather than null, so a fresh or default instance holds the empty
   * value.
   */
  public ByteMessage bytes = ByteMessage.EMPTY;

  static {
    ItemType defaultInstance = new ItemType();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ItemType.class, defaultInstance);
  }

  private ItemType() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ItemType();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile is rechecked under the class lock so only one parser is ever stored.
          ProtoParser<ItemType> parser = PARSER;
          if (parser == null) {
            synchronized (ItemType.class) {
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

  private static volatile ProtoParser<ItemType> PARSER;
}
