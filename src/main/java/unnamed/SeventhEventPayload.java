/*
 * A protobuf-lite message with no fields. dynamicMethod hands the runtime its default instance,
 * new instances, a builder, message info with no field objects, and a parser built once under the
 * class lock.
 */
package unnamed;

/** The seventh kind of event an EventEnvelope carries; no caller reads a field of it. */
public final class SeventhEventPayload extends ProtoLiteBase<SeventhEventPayload, MessageBuilder> implements ProtoMessageType {
  /**
   * Created in its initializer, before the static block registers it, so registration sees a built
   * instance.
   */
  public static final SeventhEventPayload DEFAULT_INSTANCE = new SeventhEventPayload();
  private static volatile ProtoParser<SeventhEventPayload> PARSER = null;

  static { ProtoLiteBase.registerDefaultInstance(SeventhEventPayload.class, DEFAULT_INSTANCE); }

  private SeventhEventPayload() {}

  @Override
  protected final Object dynamicMethod(int n, Object arg) {
    // Request n is answered at case n - 1; request 2 and unknown numbers get null.
    switch (n - 1) {
    case 3: return new SeventhEventPayload();
    case 4: return new MessageBuilder(DEFAULT_INSTANCE);
    case 2: return newMessageInfo(DEFAULT_INSTANCE, "", null);
    case 5: return DEFAULT_INSTANCE;
    case 6:
      ProtoParser<SeventhEventPayload> parser = PARSER;
      if (parser == null) {
        synchronized (SeventhEventPayload.class) {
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
