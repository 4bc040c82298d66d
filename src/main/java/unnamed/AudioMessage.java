/*
 * Declares a proto-lite message holding a flags int and a byte block, with one default instance
 * registered at class load. dynamicMethod serves the base class's requests by number and builds
 * its parser only once.
 */
package unnamed;

/**
 * A block of audio bytes on the audio channel. Bit 1 marks data.
 */
public final class AudioMessage extends ProtoLiteBase<AudioMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final AudioMessage DEFAULT_INSTANCE;
  public int flags;
  /**
   * A new instance starts with ByteMessage.EMPTY rather than null, so data can be read before
   * anything is assigned.
   */
  public ByteMessage data = ByteMessage.EMPTY;

  static {
    AudioMessage defaultInstance = new AudioMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AudioMessage.class, defaultInstance);
  }

  private AudioMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AudioMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // Reads the volatile field once into a local, then checks again under the class lock.
          // Callers that race on the first request therefore all get the same parser.
          ProtoParser<AudioMessage> parser = PARSER;
          if (parser == null) {
            synchronized (AudioMessage.class) {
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

  /**
   * This field has no initializer, so declaring it after the static block still leaves it null
   * until case 6 first fills it.
   */
  private static volatile ProtoParser<AudioMessage> PARSER;
}
