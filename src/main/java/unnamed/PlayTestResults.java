/*
 * An empty lite protobuf message with no fields of its own. Its default instance is created and
 * registered in the static block. dynamicMethod returns that instance, new instances, builders,
 * message info, or the single parser made on first request.
 */
package unnamed;

/**
 * The results of a play test, as the native layer reports them.
 */
public final class PlayTestResults extends ProtoLiteBase<PlayTestResults, MessageBuilder>
    implements ProtoMessageType {

  public static final PlayTestResults DEFAULT;

  static {
    PlayTestResults defaultInstance = new PlayTestResults();
    DEFAULT = defaultInstance;
    registerDefaultInstance(PlayTestResults.class, defaultInstance);
  }

  private PlayTestResults() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request 1 reaches case 0 and returns byte 1; numbers outside the cases, such as 2 or 8,
    // return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new PlayTestResults();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // The first caller builds the parser under the class lock; later callers read the
          // volatile field and skip the lock.
          ProtoParser<PlayTestResults> parser = PARSER;
          if (parser == null) {
            synchronized (PlayTestResults.class) {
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

  private static volatile ProtoParser<PlayTestResults> PARSER;
}
