/*
 * Declares a protobuf-lite style message naming a controller id and a sink id, with a default
 * instance registered at class load; dynamicMethod hands out fresh instances, builders bound to
 * the default, the default itself and a shared parser.
 */
package unnamed;

/**
 * Asks to start the audio sink of a controller.
 */
public final class ControllerSinkRequest extends ProtoLiteBase<ControllerSinkRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final ControllerSinkRequest DEFAULT_INSTANCE;
  public int controllerId;
  /**
   * Starts non-null, so readers need no null check before the field is set.
   */
  public String sinkId = "";

  static {
    ControllerSinkRequest defaultInstance = new ControllerSinkRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ControllerSinkRequest.class, defaultInstance);
  }

  private ControllerSinkRequest() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ControllerSinkRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ControllerSinkRequest> parser = PARSER;
          if (parser == null) {
            synchronized (ControllerSinkRequest.class) {
              parser = PARSER;
              // The second null check catches a parser another thread built while this one waited
              // for the lock.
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

  private static volatile ProtoParser<ControllerSinkRequest> PARSER;
}
