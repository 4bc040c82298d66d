/*
 * Declares a protobuf-lite style message of a state code and its presence bits, with one default
 * instance registered when the class loads; dynamicMethod returns new instances, builders, the
 * default or a parser made on first request.
 */
package unnamed;

/**
 * Reports the controller sink state after a request changed it. Flag bit 1 marks state.
 */
public final class ControllerSinkEvent extends ProtoLiteBase<ControllerSinkEvent, MessageBuilder>
    implements ProtoMessageType {

  public static final ControllerSinkEvent DEFAULT_INSTANCE;
  public int flags;
  public int state;

  static {
    ControllerSinkEvent defaultInstance = new ControllerSinkEvent();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ControllerSinkEvent.class, defaultInstance);
  }

  private ControllerSinkEvent() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes are matched after subtracting one, so a code of 7 reaches case 6 and yields the
    // parser.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ControllerSinkEvent();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ControllerSinkEvent> parser = PARSER;
          if (parser == null) {
            synchronized (ControllerSinkEvent.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                // PARSER is written only after the parser is fully built, and only inside the
                // lock.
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

  private static volatile ProtoParser<ControllerSinkEvent> PARSER;
}
