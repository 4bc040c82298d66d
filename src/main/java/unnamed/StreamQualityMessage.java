/*
 * Message type that wraps one StreamQualityData for Dart. Like the other messages here, its
 * default instance is registered at class load, and dynamicMethod hands out instances, builders
 * and the parser.
 */
package unnamed;

/**
 * Carries the reported stream quality to Dart.
 */
public final class StreamQualityMessage extends ProtoLiteBase<StreamQualityMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final StreamQualityMessage DEFAULT;
  /**
   * Flag bits kept beside the fields, zero in a new instance.
   */
  public int bitField0;
  /**
   * Null in a new instance until a quality is assigned.
   */
  public StreamQualityData quality;

  static {
    StreamQualityMessage defaultInstance = new StreamQualityMessage();
    DEFAULT = defaultInstance;
    registerDefaultInstance(StreamQualityMessage.class, defaultInstance);
  }

  private StreamQualityMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new StreamQualityMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // Checked once without the lock and again inside it, so racing first callers still end
          // up with one shared parser.
          ProtoParser<StreamQualityMessage> parser = PARSER;
          if (parser == null) {
            synchronized (StreamQualityMessage.class) {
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

  private static volatile ProtoParser<StreamQualityMessage> PARSER;
}
