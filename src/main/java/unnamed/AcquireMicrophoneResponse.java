/*
 * Protobuf-lite message telling whether a microphone was assigned, with flags marking which fields
 * are set. Its default instance is registered at class load, and dynamicMethod serves the
 * runtime's numbered requests with it, with new instances and builders, and with a parser made on
 * first use.
 */
package unnamed;

/**
 * Whether a supported microphone is available.
 */
public final class AcquireMicrophoneResponse extends ProtoLiteBase<AcquireMicrophoneResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final AcquireMicrophoneResponse DEFAULT_INSTANCE;
  public int flags;
  /**
   * Starts false, so a response with nothing set reads as no microphone assigned.
   */
  public boolean assigned;

  static {
    AcquireMicrophoneResponse defaultInstance = new AcquireMicrophoneResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AcquireMicrophoneResponse.class, defaultInstance);
  }

  private AcquireMicrophoneResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Only requests 1 and 3 to 7 have answers; request 2 and any unknown number return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AcquireMicrophoneResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<AcquireMicrophoneResponse> parser = PARSER;
          // Double-checked on the volatile PARSER so the lock is taken only until the parser
          // exists.
          if (parser == null) {
            synchronized (AcquireMicrophoneResponse.class) {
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

  private static volatile ProtoParser<AcquireMicrophoneResponse> PARSER;
}
