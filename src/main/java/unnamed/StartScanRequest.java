/*
 * Message type for a BLE scan request that lists service UUIDs. Its default instance is built and
 * registered when the class loads. dynamicMethod answers the base class's numbered requests with
 * instances, builders or the lazily made parser.
 */
package unnamed;

/**
 * Starts a BLE scan for devices advertising any of these services; empty means all.
 */
public final class StartScanRequest extends ProtoLiteBase<StartScanRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final StartScanRequest DEFAULT_INSTANCE;
  /**
   * Starts as the shared empty list, and the raw cast only retypes it to hold strings.
   */
  public ProtoList<String> serviceUuids = (ProtoList<String>) (ProtoList) EmptyProtoList.EMPTY_LIST;

  static {
    StartScanRequest defaultInstance = new StartScanRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(StartScanRequest.class, defaultInstance);
  }

  private StartScanRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers are shifted down by one, so number 2 lands on case 1, which has no branch
    // and gets null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new StartScanRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The volatile field is read once, then checked again under the class lock, so racing
          // callers share one parser.
          ProtoParser<StartScanRequest> parser = PARSER;
          if (parser == null) {
            synchronized (StartScanRequest.class) {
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

  private static volatile ProtoParser<StartScanRequest> PARSER;
}
