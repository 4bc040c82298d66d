/*
 * Pairs an int kind with an untyped payload. dynamicMethod supplies the default instance, new
 * messages, builders, the message info and a parser that is made lazily.
 */
package unnamed;

/**
 * A request to the audio service: kind selects the handler and the type of payload.
 */
public final class DisplayMessage extends ProtoLiteBase<DisplayMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final DisplayMessage DEFAULT_INSTANCE;
  /**
   * Assigned the very same object as DEFAULT_INSTANCE in the static block, so either name may be
   * used and the two are identical by reference.
   */
  public static final DisplayMessage DEFAULT;
  public int kind;
  /**
   * Typed as Object, so a reader has to cast it to the type its kind calls for; it is null on the
   * default instance.
   */
  public Object payload;

  static {
    DisplayMessage defaultInstance = new DisplayMessage();
    DEFAULT_INSTANCE = defaultInstance;
    DEFAULT = defaultInstance;
    registerDefaultInstance(DisplayMessage.class, defaultInstance);
  }

  private DisplayMessage() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new DisplayMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<DisplayMessage> parser = PARSER;
          // Built at most once: the check is repeated under the class lock before a parser is
          // created and published through the volatile field.
          if (parser == null) {
            synchronized (DisplayMessage.class) {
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

  private static volatile ProtoParser<DisplayMessage> PARSER;
}
