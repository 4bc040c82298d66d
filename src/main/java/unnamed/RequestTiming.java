/*
 * A protobuf-lite message holding one nanosecond timestamp and its presence bits. dynamicMethod
 * answers the base class's numbered requests, and the static block at the end creates and
 * registers the default instance those answers use.
 */
package unnamed;

/** When a request to the assistant was made, in elapsed-realtime nanoseconds. */
public final class RequestTiming
        extends ProtoLiteBase<RequestTiming, MessageBuilder>
        implements ProtoMessageType {
  public static final RequestTiming DEFAULT_INSTANCE;

  private static volatile ProtoParser<RequestTiming> PARSER;

  /** Bit 2: timestampNs set. */
  public int presenceBits;
  public long timestampNs;

  private RequestTiming() {
  }

  @Override
  protected final Object dynamicMethod(int methodToInvoke, Object schema) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;

      case 2: {
        // Builds a two-element object array for the message info; method numbers other than 1 and
        // 3 to 7 fall through to the null at the end.
        Object[] fieldInfos = new Object[2];

        fieldInfos[0] = "";
        fieldInfos[1] = "";

        return newMessageInfo(DEFAULT_INSTANCE, "", fieldInfos);
      }

      case 3:
        return new RequestTiming();

      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);

      case 5:
        return DEFAULT_INSTANCE;

      case 6: {
        ProtoParser<RequestTiming> parser = PARSER;

        if (parser == null) {
          // Locking on the class and reading the volatile field again lets only one parser be made
          // even when threads race.
          synchronized (RequestTiming.class) {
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
    RequestTiming message = new RequestTiming();
    DEFAULT_INSTANCE = message;
    registerDefaultInstance(RequestTiming.class, message);
  }
}
