/*
 * Declares a protobuf-lite style message of five boolean options with one shared default instance;
 * dynamicMethod answers the base class's numbered requests with a new instance, a builder, the
 * default or a lazily made parser.
 */
package unnamed;

/**
 * The key bindings and options of a connected controller.
 */
public final class ControllerConfig extends ProtoLiteBase<ControllerConfig, MessageBuilder>
    implements ProtoMessageType {

  public static final ControllerConfig DEFAULT;
  public boolean keyA;
  public boolean keyB;
  public boolean flagC;
  public boolean flagD;
  public boolean flagE;

  static {
    // The static block runs once when the class loads, so DEFAULT and the registered instance are
    // the same object.
    ControllerConfig defaultInstance = new ControllerConfig();
    DEFAULT = defaultInstance;
    registerDefaultInstance(ControllerConfig.class, defaultInstance);
  }

  private ControllerConfig() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Codes are shifted down by one before matching; a code of 2, for example, becomes 1, which
    // has no case and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT, "", new Object[0]);
      case 3:
        return new ControllerConfig();
      case 4:
        return new MessageBuilder<>(DEFAULT);
      case 5:
        return DEFAULT;
      case 6:
        {
          ProtoParser<ControllerConfig> parser = PARSER;
          if (parser == null) {
            synchronized (ControllerConfig.class) {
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

  private static volatile ProtoParser<ControllerConfig> PARSER;
}
