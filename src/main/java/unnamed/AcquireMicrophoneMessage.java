/*
 * Protobuf-lite message for one RPC request: a ticket and the encoded request bytes. The static
 * block builds the default instance and registers it when the class loads. dynamicMethod answers
 * the runtime's numbered requests with that instance, fresh instances, builders or a parser made
 * once.
 */
package unnamed;

/**
 * A request on the RPC channel: its ticket, which the answer echoes, and the encoded request.
 */
public final class AcquireMicrophoneMessage extends ProtoLiteBase<AcquireMicrophoneMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final AcquireMicrophoneMessage DEFAULT_INSTANCE;
  public int flags;
  public int ticket;
  /**
   * Starts as the shared empty value, so an unset payload reads as empty rather than null.
   */
  public ByteMessage payload = ByteMessage.EMPTY;

  static {
    AcquireMicrophoneMessage defaultInstance = new AcquireMicrophoneMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AcquireMicrophoneMessage.class, defaultInstance);
  }

  private AcquireMicrophoneMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Shifting by one maps request 1 to case 0; request 2 (case 1) and any request above 7 fall to
    // default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AcquireMicrophoneMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<AcquireMicrophoneMessage> parser = PARSER;
          // Double-checked lazy creation: the volatile PARSER lets the unlocked read see a fully
          // built parser, and the lock stops two threads from building separate ones.
          if (parser == null) {
            synchronized (AcquireMicrophoneMessage.class) {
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

  private static volatile ProtoParser<AcquireMicrophoneMessage> PARSER;
}
