/*
 * Holds a notification event's target type, interaction and source codes as a lite protobuf
 * message, served by dynamicMethod from a default instance registered when the class loads.
 */
package unnamed;

/**
 * How a notification event came about. presentFields marks the set fields: 4
 * interaction, 8 source.
 */
public final class MediaOptions extends ProtoLiteBase<MediaOptions, MessageBuilder>
    implements ProtoMessageType {

  public static final MediaOptions DEFAULT_INSTANCE;
  /**
   * 0 in a new message, so neither interaction nor source counts as set.
   */
  public int presentFields;
  public int targetType;
  public int interaction;
  public int source;

  static {
    MediaOptions defaultInstance = new MediaOptions();
    // Assigned before registering, so the registered default is the same object that dynamicMethod
    // returns for method 6.
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(MediaOptions.class, defaultInstance);
  }

  private MediaOptions() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        // Method 1 answers with the byte 1 for every instance, whatever its fields hold.
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new MediaOptions();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<MediaOptions> parser = PARSER;
          if (parser == null) {
            synchronized (MediaOptions.class) {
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

  private static volatile ProtoParser<MediaOptions> PARSER;
}
