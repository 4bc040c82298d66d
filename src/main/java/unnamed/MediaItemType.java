/*
 * Carries a thread's id and version as a lite protobuf message. Its dynamicMethod serves requests
 * from one registered default instance, making fresh instances, builders and a lazily made parser
 * when asked.
 */
package unnamed;

/**
 * A thread named in a thread state update: its id, and the version (the server's last update time
 * of the thread) the update applies to.
 */
public final class MediaItemType extends ProtoLiteBase<MediaItemType, MessageBuilder>
    implements ProtoMessageType {

  public static final MediaItemType DEFAULT_INSTANCE;
  public String identifier;
  public long version;

  static {
    MediaItemType defaultInstance = new MediaItemType();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(MediaItemType.class, defaultInstance);
  }

  private MediaItemType() {
    // Set here so every instance, the default one included, starts with a non-null identifier.
    identifier = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new MediaItemType();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // PARSER is read once into a local and read again under the class lock, so threads
          // racing here all return the single parser stored first.
          ProtoParser<MediaItemType> parser = PARSER;
          if (parser == null) {
            synchronized (MediaItemType.class) {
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

  private static volatile ProtoParser<MediaItemType> PARSER;
}
