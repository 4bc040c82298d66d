/*
 * Holds whether location is on as a lite protocol message: a default instance is registered with
 * the base class at class load, and dynamicMethod answers numbered requests with that instance,
 * new instances, builders or one shared parser.
 */
package unnamed;

/**
 * Whether location is turned on, which BLE scans need. Bit 1 marks enabled.
 */
public final class LocationEnabledResponse extends ProtoLiteBase<LocationEnabledResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final LocationEnabledResponse DEFAULT_INSTANCE;
  public int bitField0_;
  public boolean enabled;

  static {
    LocationEnabledResponse defaultInstance = new LocationEnabledResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(LocationEnabledResponse.class, defaultInstance);
  }

  private LocationEnabledResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // The number is shifted down by one, so method 1 reaches case 0, while method 2 and any
    // unlisted number fall to default and yield null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new LocationEnabledResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field publishes the parser, and the second read under the class lock
          // stops two threads from each building one.
          ProtoParser<LocationEnabledResponse> parser = PARSER;
          if (parser == null) {
            synchronized (LocationEnabledResponse.class) {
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

  private static volatile ProtoParser<LocationEnabledResponse> PARSER;
}
