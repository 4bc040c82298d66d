/*
 * Message type for the native layer's stream quality reports; it declares no fields of its own.
 * Its default instance is made and registered when the class loads.
 */
package unnamed;

/**
 * The stream quality the native layer reports.
 */
public final class StreamQualityData extends ProtoLiteBase<StreamQualityData, MessageBuilder>
    implements ProtoMessageType {

  public static final StreamQualityData DEFAULT;

  static {
    StreamQualityData defaultInstance = new StreamQualityData();
    DEFAULT = defaultInstance;
    registerDefaultInstance(StreamQualityData.class, defaultInstance);
  }

  private StreamQualityData() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers start at one. After the shift, case 0 answers the byte 1, and case 1 and
    // unknown numbers get null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new StreamQualityData();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // The parser is made lazily under double-checked locking on the class and published
          // through the volatile field.
          ProtoParser<StreamQualityData> parser = PARSER;
          if (parser == null) {
            synchronized (StreamQualityData.class) {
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

  private static volatile ProtoParser<StreamQualityData> PARSER;
}
