/*
 * Protobuf-lite message for a microphone request, whose set fields are marked by bits in flags.
 * The default instance is built and registered in the static block at class load. dynamicMethod,
 * keyed by the request number minus one, returns the byte 1, the message info, a new instance, a
 * builder, the default or the shared parser.
 */
package unnamed;

/**
 * Asks for the microphone. Flag 1 marks the target as given, 2 the notification spec; the
 * permission mode is sent by enum number.
 */
public final class AcquireMicrophoneRequest extends ProtoLiteBase<AcquireMicrophoneRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final AcquireMicrophoneRequest DEFAULT_INSTANCE;
  public int flags;
  public NotificationSpec notificationSpec;
  /**
   * Kept as an int, the enum's number, and starts at zero.
   */
  public int permissionMode;

  static {
    AcquireMicrophoneRequest defaultInstance = new AcquireMicrophoneRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AcquireMicrophoneRequest.class, defaultInstance);
  }

  private AcquireMicrophoneRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Requests 1, 3, 4, 5, 6 and 7 land on cases 0 and 2 to 6; request 2 and any other number
    // return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AcquireMicrophoneRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<AcquireMicrophoneRequest> parser = PARSER;
          // The parser is made once on first use; the second read inside the lock catches a parser
          // another thread built while this one waited.
          if (parser == null) {
            synchronized (AcquireMicrophoneRequest.class) {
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

  private static volatile ProtoParser<AcquireMicrophoneRequest> PARSER;
}
