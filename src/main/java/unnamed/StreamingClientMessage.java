/*
 * A protobuf-lite message holding one byte payload, which StreamSession unwraps and hands to the
 * native layer for requests that carry bytes. Its single default instance is built and registered
 * when the class loads. dynamicMethod answers the runtime's numbered requests with the
 * initialization flag, message info, new instances, builders, the default instance or a parser
 * made once and shared.
 */
package unnamed;

/**
 * Opaque bytes for or from the native streaming client.
 */
public final class StreamingClientMessage extends ProtoLiteBase<StreamingClientMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final StreamingClientMessage DEFAULT;
  public int bitField0;
  /**
   * Starts as ByteMessage.EMPTY, so a message whose payload was never set still has a non-null
   * payload to read.
   */
  public ByteMessage payload = ByteMessage.EMPTY;

  static {
    StreamingClientMessage defaultInstance = new StreamingClientMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(StreamingClientMessage.class, defaultInstance);
  }

  private StreamingClientMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers start at 1, so subtracting one sends request 1 to case 0; request 2 and any
    // number past 7 fall to default and return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new StreamingClientMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<StreamingClientMessage> parser = PARSER;
          if (parser == null) {
            // A second read under the class lock keeps two first callers from each building a
            // parser.
            synchronized (StreamingClientMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT);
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

  private static volatile ProtoParser<StreamingClientMessage> PARSER;
}
