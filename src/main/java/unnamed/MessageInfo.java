package unnamed;

/**
 * An action of a notification as the library shows it: a button, or with a built-in type one of
 * the library's own actions. builtInType is 1 for a custom action (which needs an actionId) and 2
 * to 4 for the built-in ones; 0 is not allowed.
 */
public final class MessageInfo {
  public final String actionId;
  public final int builtInType;
  public final String text;
  /** The data the sender attached to the action; never null. */
  public final ItemType data;
  /** The thread state change the action makes; never null. */
  public final MediaOptions metadata;
  /** Not empty when the action opens the app in the foreground. */
  public final String foregroundPayload;

  public MessageInfo(String actionId, int builtInType, String text, ItemType data, MediaOptions metadata,
      String foregroundPayload) {
    this.actionId = actionId == null ? "" : actionId;
    this.builtInType = builtInType;
    this.text = text == null ? "" : text;
    this.data = data == null ? ItemType.DEFAULT_INSTANCE : data;
    this.metadata = metadata == null ? MediaOptions.DEFAULT_INSTANCE : metadata;
    this.foregroundPayload = foregroundPayload == null ? "" : foregroundPayload;
  }

  /** The action of the server's message; absent when it names neither an id nor a type. */
  public static OptionalValue<MessageInfo> fromProto(ActionProto proto) {
    if (proto.actionId_.isEmpty() && proto.builtInType_ == 0) {
      return OptionalValue.ofNullable(null);
    }
    return OptionalValue.of(new MessageInfo(proto.actionId_, proto.builtInType_ == 0 ? 1 : proto.builtInType_,
        proto.text_, proto.payload_, proto.threadStateUpdate_, proto.foregroundPayload_));
  }

  /** The action as the message fromProto reads, so it can travel in an intent. */
  public ActionProto toProto() {
    MessageBuilder builder = ActionProto.DEFAULT_INSTANCE.createBuilder();
    ActionProto proto = (ActionProto) builder.instance;
    proto.actionId_ = actionId;
    proto.builtInType_ = builtInType;
    proto.text_ = text;
    proto.payload_ = data;
    proto.threadStateUpdate_ = metadata;
    proto.foregroundPayload_ = foregroundPayload;
    proto.bitField0_ |= 0x3f;
    return (ActionProto) builder.build();
  }
}
