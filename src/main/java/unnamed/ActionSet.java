/*
 * Protobuf-lite message holding a notification's actions as a list. The default instance is
 * registered at class load, and dynamicMethod answers the runtime's numbered requests, building
 * the parser once under the class lock.
 */
package unnamed;

/**
 * The actions of a notification, in the order they are shown.
 */
public final class ActionSet extends ProtoLiteBase<ActionSet, MessageBuilder>
    implements ProtoMessageType {

  public static final ActionSet DEFAULT_INSTANCE;
  public ProtoList<ActionProto> actions_;

  static {
    ActionSet defaultInstance = new ActionSet();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(ActionSet.class, defaultInstance);
  }

  private ActionSet() {
    // Each new message starts with the shared empty list, cast through the raw type, so actions_
    // is never null before it is assigned.
    actions_ = (ProtoList<ActionProto>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers are shifted down by one; request 2 has no case and returns null like any
    // unknown number.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new ActionSet();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<ActionSet> parser = PARSER;
          // The parser is built at most once; the volatile field makes the built parser visible to
          // threads that skip the lock.
          if (parser == null) {
            synchronized (ActionSet.class) {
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

  private static volatile ProtoParser<ActionSet> PARSER;
}
