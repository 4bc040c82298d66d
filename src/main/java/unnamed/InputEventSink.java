/*
 * A protobuf-lite message type with an empty schema, whose dynamicMethod answers the runtime's
 * requests for its default instance, builder, new instances and parser.
 */
package unnamed;

/**
 * An event the stream reports to the app: eventCase names the type of event.
 */
public final class InputEventSink extends ProtoLiteBase<InputEventSink, MessageBuilder>
    implements ProtoMessageType {

  public static final InputEventSink DEFAULT;
  public Object event;
  public int eventCase;

  static {
    InputEventSink defaultInstance = new InputEventSink();
    DEFAULT = defaultInstance;
    // Registering at class load lets the runtime look up the default instance by class.
    registerDefaultInstance(InputEventSink.class, defaultInstance);
  }

  private InputEventSink() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Subtracting one maps method numbers 1 to 7 onto cases 0 to 6; number 2 (case 1) and any
    // number outside that range return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new InputEventSink();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          // Double-checked lazy creation: the volatile PARSER is read unlocked, then again under
          // the class lock, so concurrent first calls end up sharing one parser.
          ProtoParser<InputEventSink> parser = PARSER;
          if (parser == null) {
            synchronized (InputEventSink.class) {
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

  private static volatile ProtoParser<InputEventSink> PARSER;
}
