/*
 * An empty lite protobuf message with no fields. dynamicMethod answers the base class's numbered
 * requests from the default instance registered in the static block, and builds the parser only
 * once.
 */
package unnamed;

/** A permission event an EventEnvelope carries; no caller reads a field of it. */
public final class PermissionEvent extends ProtoLiteBase<PermissionEvent, MessageBuilder> implements ProtoMessageType {
  public static final PermissionEvent DEFAULT_INSTANCE = new PermissionEvent();
  private static volatile ProtoParser<PermissionEvent> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(PermissionEvent.class, DEFAULT_INSTANCE); }

  private PermissionEvent() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // The cases are out of order but behave as in the other messages: request n is handled as case
    // n - 1, so request 4 gives a new event and request 2 gives null.
    switch (n - 1) {
    case 3: return new PermissionEvent();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<PermissionEvent> parser = PARSER;
      if (parser == null) {
        synchronized (PermissionEvent.class) {
          parser = PARSER;
          if (parser == null) {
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
