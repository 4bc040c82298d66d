/*
 * Wraps one PlayTestResults in a lite protobuf message that also has an int bit field. The static
 * block creates and registers the default instance. dynamicMethod returns that instance or builds
 * from it for new messages, builders and message info, and makes the parser on the first request.
 */
package unnamed;

/**
 * Carries play test results to Dart.
 */
public final class PlayTestMessage extends ProtoLiteBase<PlayTestMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final PlayTestMessage DEFAULT;
  public int bitField0;
  public PlayTestResults results;

  static {
    PlayTestMessage defaultInstance = new PlayTestMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(PlayTestMessage.class, defaultInstance);
  }

  private PlayTestMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request 7 maps to case 6 and returns the parser; requests with no case, such as 2, return
    // null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new PlayTestMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // Copied into a local so that the fast path reads the volatile field only once.
          ProtoParser<PlayTestMessage> parser = PARSER;
          if (parser == null) {
            synchronized (PlayTestMessage.class) {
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

  private static volatile ProtoParser<PlayTestMessage> PARSER;
}
