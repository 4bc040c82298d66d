/*
 * Message type with a kind field and a payload object; dynamicMethod supplies its instances,
 * builder, field table, default instance and shared parser by operation number.
 */
package unnamed;

public final class EventEnvelope extends ProtoLiteBase<EventEnvelope, MessageBuilder> implements ProtoMessageType {
  public static final EventEnvelope DEFAULT_INSTANCE = new EventEnvelope();
  private static volatile ProtoParser<EventEnvelope> PARSER = null;
  public int kind;
  public Object payload;

  private EventEnvelope() {
    this.kind = 0;
  }
  static { ProtoLiteBase.registerDefaultInstance(EventEnvelope.class, DEFAULT_INSTANCE); }

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // n is one-based: n of 4 reaches case 3 and a new instance, n of 7 reaches case 6 and the
    // parser, and n of 1 returns byte 1.
    switch (n - 1) {
    case 3: return new EventEnvelope();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "",
        new Object[]{"", "", ControllerState.class,
            AudioStateEvent.class, ThirdEventPayload.class, ControllerSinkEvent.class,
            SessionFlags.class, PermissionEvent.class, SeventhEventPayload.class, EmptyEventPayload.class});
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<EventEnvelope> parser = PARSER;
      if (parser == null) {
        // Double-checked locking on the volatile PARSER builds one parser even when threads race
        // on first use.
        synchronized (EventEnvelope.class) {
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
