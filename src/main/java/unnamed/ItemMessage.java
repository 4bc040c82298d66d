/*
 * A protobuf-lite message with no fields. Its default instance is made in the field initializer
 * and registered in the static block, and dynamicMethod serves the base class's numbered requests.
 */
package unnamed;

/** One item of a ProtoMessage; no caller reads a field of it. */
public final class ItemMessage extends ProtoLiteBase<ItemMessage, MessageBuilder> implements ProtoMessageType {
  public static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();
  private static volatile ProtoParser<ItemMessage> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE); }

  private ItemMessage() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // The cases are listed out of order but still map request n to case n-1. Request 2 has no case
    // and yields null.
    switch (n - 1) {
    case 3: return new ItemMessage();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      // The volatile is rechecked under the lock so only one parser is stored.
      ProtoParser<ItemMessage> parser = PARSER;
      if (parser == null) {
        synchronized (ItemMessage.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
