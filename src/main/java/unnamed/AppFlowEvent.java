/*
 * Records one step of the app flow, an event type and its timestamp, as a message type for the
 * assistant. The default instance is created and registered at class load; dynamicMethod, switched
 * on its argument minus one, gives the message runtime a new instance, a builder, that default or
 * a lazily made parser shared by all threads.
 */
package unnamed;

/** A step of the app flow, sent to the assistant: the event type and when it happened (elapsed-realtime nanoseconds). */
public final class AppFlowEvent
        extends ProtoLiteBase<AppFlowEvent, MessageBuilder>
        implements ProtoMessageType {
  public static final AppFlowEvent DEFAULT_INSTANCE;

  private static volatile ProtoParser<AppFlowEvent> PARSER;

  /** Bit 1: eventType set; bit 2: timestampNs set. */
  public int presenceBits;
  /**
   * Starts at zero; bit 1 of presenceBits tells a set zero from an unset one.
   */
  public int eventType;
  /**
   * Likewise paired with bit 2 of presenceBits.
   */
  public long timestampNs;

  private AppFlowEvent() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        Object[] fieldInfos = new Object[3];

        fieldInfos[0] = "";
        fieldInfos[1] = "";
        fieldInfos[2] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new AppFlowEvent();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        // Checked once without the lock and again under it: two threads can both see null here,
        // and the second check keeps the later one from replacing the first one's parser.
        ProtoParser<AppFlowEvent> parser = PARSER;

        if (parser == null) {
          synchronized (AppFlowEvent.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }

        return parser;
      }
    }
    return null;
  }

  static {
    AppFlowEvent message = new AppFlowEvent();
    DEFAULT_INSTANCE = message;
    registerDefaultInstance(AppFlowEvent.class, message);
  }
}
