/*
 * Holds one advertisement's manufacturer id and data bytes as a lite protobuf message. A shared
 * default instance, made and registered when the class loads, answers dynamicMethod's requests,
 * and the parser is built from it lazily.
 */
package unnamed;

/**
 * The manufacturer-specific data of one advertisement. Bit 1 marks id, bit 2 data.
 */
public final class ManufacturerDataEntry extends ProtoLiteBase<ManufacturerDataEntry, MessageBuilder>
    implements ProtoMessageType {

  public static final ManufacturerDataEntry DEFAULT_INSTANCE;
  /**
   * Starts at 0, so a new entry marks neither id nor data as set.
   */
  public int bitField0;
  public int id;
  public ByteMessage data = ByteMessage.EMPTY;

  static {
    ManufacturerDataEntry defaultInstance = new ManufacturerDataEntry();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ManufacturerDataEntry.class, defaultInstance);
  }

  private ManufacturerDataEntry() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Shifting by one maps method 7 to case 6, the parser. Method 2 reaches case 1, which has no
    // arm, and yields null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ManufacturerDataEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ManufacturerDataEntry> parser = PARSER;
          if (parser == null) {
            synchronized (ManufacturerDataEntry.class) {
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

  private static volatile ProtoParser<ManufacturerDataEntry> PARSER;
}
