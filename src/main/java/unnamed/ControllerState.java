/*
 * Declares a protobuf-lite style message holding one permission status and its presence bits; the
 * default instance is made in its field initializer and registered by the static block, and
 * dynamicMethod serves instances, builders, the default and a lazily made parser.
 */
package unnamed;

/**
 * The screen-capture permission state an EventEnvelope reports. status is stored one below the
 * result code; bit 1 of fieldBits marks it set.
 */
public final class ControllerState extends ProtoLiteBase<ControllerState, MessageBuilder> implements ProtoMessageType {
  public static final ControllerState DEFAULT_INSTANCE = new ControllerState();
  private static volatile ProtoParser<ControllerState> PARSER = null;
  public int fieldBits;
  public int status;

  static { ProtoLiteBase.registerDefaultInstance(ControllerState.class, DEFAULT_INSTANCE); }

  private ControllerState() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    switch (n - 1) {
    case 3: return new ControllerState();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<ControllerState> parser = PARSER;
      if (parser == null) {
        synchronized (ControllerState.class) {
          parser = PARSER;
          if (parser == null) {
            // Assigning the local and PARSER together publishes the same parser this call returns.
            PARSER = parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    case 0: return (byte) 1;
    default:
      return null;
    }
  }
}
