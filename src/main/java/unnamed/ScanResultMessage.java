/*
 * Models one seen device: three scalar fields whose presence bitField0 records, and three repeated
 * fields for service UUIDs, service data and manufacturer data. A single default instance is
 * registered at class load, and dynamicMethod serves message info, new instances, builders and a
 * lazily made parser by int code.
 */
package unnamed;

/**
 * One device a scan saw, converted field by field from a ScanResult. Bits: 1 address, 2 name,
 * 4 rssi.
 */
public final class ScanResultMessage extends ProtoLiteBase<ScanResultMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final ScanResultMessage DEFAULT_INSTANCE;
  /**
   * A message with address and rssi set has bitField0 = 1 | 4 = 5.
   */
  public int bitField0;
  public String address = "";
  public String name = "";
  public int rssi;
  /**
   * Each repeated field starts as the shared empty list, cast to its element type.
   */
  public ProtoList<String> serviceUuids = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public ProtoList<ServiceDataEntry> serviceData = (ProtoList<ServiceDataEntry>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  public ProtoList<ManufacturerDataEntry> manufacturerData = (ProtoList<ManufacturerDataEntry>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    ScanResultMessage defaultInstance = new ScanResultMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ScanResultMessage.class, defaultInstance);
  }

  private ScanResultMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ScanResultMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Read once without the lock, checked again under the class lock, and published through
          // the volatile field, so only one parser is created.
          ProtoParser<ScanResultMessage> parser = PARSER;
          if (parser == null) {
            synchronized (ScanResultMessage.class) {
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

  private static volatile ProtoParser<ScanResultMessage> PARSER;
}
