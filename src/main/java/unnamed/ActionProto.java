package unnamed;

/**
 * A notification action as the notification server sends it: its id, built-in type (0 unset, 1
 * custom, 2 to 4 the built-in ones), label, the data it carries, the thread state change it makes
 * and the payload that opens the app.
 */
public final class ActionProto extends ProtoLiteBase<ActionProto, MessageBuilder>
    implements ProtoMessageType {

  public static final ActionProto DEFAULT_INSTANCE;
  public int bitField0_;
  public String actionId_;
  public int builtInType_;
  public String text_;
  public ItemType payload_;
  public MediaOptions threadStateUpdate_;
  public String foregroundPayload_;

  static {
    ActionProto defaultInstance = new ActionProto();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ActionProto.class, defaultInstance);
  }

  private ActionProto() {
    actionId_ = "";
    text_ = "";
    foregroundPayload_ = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ActionProto();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ActionProto> parser = PARSER;
          if (parser == null) {
            synchronized (ActionProto.class) {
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

  private static volatile ProtoParser<ActionProto> PARSER;
}
