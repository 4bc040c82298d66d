/*
 * A protobuf-lite message pairing a trigger request with its client context; both fields start
 * null. The class-load block creates and registers a single default instance, which dynamicMethod
 * returns for code 6 and hands to new builders and the parser.
 */
package unnamed;

/**
 * A trigger request together with the context of the app and device that sends it.
 */
public final class TriggerRequestEnvelope extends ProtoLiteBase<TriggerRequestEnvelope, MessageBuilder>
    implements ProtoMessageType {

  public static final TriggerRequestEnvelope DEFAULT_INSTANCE;
  public TriggerRequestMessage triggerRequest;
  public ClientContext clientContext;

  static {
    TriggerRequestEnvelope defaultInstance = new TriggerRequestEnvelope();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(TriggerRequestEnvelope.class, defaultInstance);
  }

  private TriggerRequestEnvelope() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Each case number is the request code minus one: code 5 becomes case 4 and returns a builder
    // over the default instance.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new TriggerRequestEnvelope();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<TriggerRequestEnvelope> parser = PARSER;
          if (parser == null) {
            synchronized (TriggerRequestEnvelope.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
      // Code 2, and any code outside 1 to 7, gets null.
      default:
        return null;
    }
  }

  private static volatile ProtoParser<TriggerRequestEnvelope> PARSER;
}
