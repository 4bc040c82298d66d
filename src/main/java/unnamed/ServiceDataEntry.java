/*
 * Lite protobuf message with a uuid string and a byte payload, whose presence bits live in
 * bitField0. dynamicMethod answers the base class's requests by kind number, and the default
 * instance is registered when the class loads.
 */
package unnamed;

/**
 * The service data one advertisement carries for a service. Bit 1 marks uuid, bit 2 data.
 */
public final class ServiceDataEntry extends ProtoLiteBase<ServiceDataEntry, MessageBuilder>
    implements ProtoMessageType {

  public static final ServiceDataEntry DEFAULT_INSTANCE;
  public int bitField0;
  public String uuid = "";
  public ByteMessage data = ByteMessage.EMPTY;

  static {
    ServiceDataEntry defaultInstance = new ServiceDataEntry();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ServiceDataEntry.class, defaultInstance);
  }

  private ServiceDataEntry() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Kinds are numbered from 1, hence the subtraction. Kind 1 gives 1 as a byte, 3 the message
    // info, 4 a new instance, 5 a builder, 6 the default and 7 the parser; 2 and any other kind
    // give null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ServiceDataEntry();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ServiceDataEntry> parser = PARSER;
          if (parser == null) {
            synchronized (ServiceDataEntry.class) {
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

  private static volatile ProtoParser<ServiceDataEntry> PARSER;
}
