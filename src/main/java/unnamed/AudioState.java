/*
 * Declares a proto-lite message with two ints, flags and state, and one registered default
 * instance. dynamicMethod maps each request number, less one, to a case; numbers 2 and above 7
 * return null. Its parser is made lazily, just once.
 */
package unnamed;

/**
 * The result of a microphone request, one below its code.
 */
public final class AudioState extends ProtoLiteBase<AudioState, MessageBuilder>
    implements ProtoMessageType {

  public static final AudioState DEFAULT_INSTANCE;
  public int flags;
  public int state;

  static {
    AudioState defaultInstance = new AudioState();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AudioState.class, defaultInstance);
  }

  private AudioState() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Case 0 returns the byte 1. Case 3 returns a fresh empty instance, and case 4 returns a
    // builder seeded with the default.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AudioState();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The double check stops two first callers from each storing a different parser.
          ProtoParser<AudioState> parser = PARSER;
          if (parser == null) {
            synchronized (AudioState.class) {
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

  private static volatile ProtoParser<AudioState> PARSER;
}
