/*
 * Parses a fixed Base64 payload into an ItemType at class load; any failure becomes a
 * RuntimeException thrown from class initialization.
 */
package unnamed;

public final class ProtoRegistry {
  public static final ItemType PARSED_CONFIG;

  static {
    ItemType itemType;
    try {
      byte[] b = Base64Codec.DECODER.decode("");
      itemType = ProtoLiteBase.parseFrom(ItemType.DEFAULT_INSTANCE, b);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    PARSED_CONFIG = itemType;
  }
}
