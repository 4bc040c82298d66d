/*
 * A protobuf-lite message for one bonded device, with its address and name as strings and a
 * presence bit field. BondedDeviceMapper fills it through a builder over DEFAULT_INSTANCE.
 * dynamicMethod serves that default, new instances, builders and a parser.
 */
package unnamed;

/**
 * One bonded device. Bit 1 marks address, bit 2 name.
 */
public final class BondedDevice extends ProtoLiteBase<BondedDevice, MessageBuilder>
    implements ProtoMessageType {

  public static final BondedDevice DEFAULT_INSTANCE;
  public int bitField0_;
  /**
   * Both strings start empty, not null, so an unset field reads as an empty string. Only the bits
   * in bitField0_ tell an unset field from one set to an empty value.
   */
  public String address = "";
  public String name = "";

  static {
    BondedDevice defaultInstance = new BondedDevice();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(BondedDevice.class, defaultInstance);
  }

  private BondedDevice() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // For example, a request of 4 lands on case 3 and returns a new instance with empty strings
    // and no bits set.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new BondedDevice();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<BondedDevice> parser = PARSER;
          if (parser == null) {
            synchronized (BondedDevice.class) {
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

  private static volatile ProtoParser<BondedDevice> PARSER;
}
