/*
 * Declares a proto-lite message with flags and state ints. The static block creates and registers
 * the shared default before dynamicMethod can hand it out. Requests are numbered from 1 and
 * shifted to cases 0 to 6; case 1 is absent, so request 2 gets null.
 */
package unnamed;

/**
 * Reports the audio capture state after a request changed it. Flag bit 1 marks state.
 */
public final class AudioStateEvent extends ProtoLiteBase<AudioStateEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final AudioStateEvent DEFAULT_INSTANCE;
  public int flags;
  public int state;

  static {
    AudioStateEvent defaultInstance = new AudioStateEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(AudioStateEvent.class, defaultInstance);
  }

  private AudioStateEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // The field table passed here has no entries, so no field of this class is listed in it.
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new AudioStateEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          // The parser is created only on the first request that finds PARSER null after the lock
          // is taken; every later request returns that one parser.
          ProtoParser<AudioStateEvent> parser = PARSER;
          if (parser == null) {
            synchronized (AudioStateEvent.class) {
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

  private static volatile ProtoParser<AudioStateEvent> PARSER;
}
