/*
 * Declares a protobuf-lite style message with two optional sub-messages and a presence-bit field;
 * the default instance is registered at class load, and dynamicMethod returns new instances,
 * builders, the default or one lazily built parser.
 */
package unnamed;

/**
 * A command for the assistant service, with the time it was made, or the voice plate state the
 * app sends.
 */
public final class DataRequest extends ProtoLiteBase<DataRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final DataRequest DEFAULT_INSTANCE;
  public int presenceBits;
  /**
   * Both sub-message fields start null and stay so until a value is assigned.
   */
  public RequestTiming timing;
  public VoicePlateState voicePlateParams;

  static {
    DataRequest defaultInstance = new DataRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(DataRequest.class, defaultInstance);
  }

  private DataRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // A code with no case, such as 2 after the shift to 1, returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DataRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DataRequest> parser = PARSER;
          // Built once, on the first parser request, then reused.
          if (parser == null) {
            synchronized (DataRequest.class) {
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

  private static volatile ProtoParser<DataRequest> PARSER;
}
