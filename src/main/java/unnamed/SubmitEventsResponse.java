/*
 * A protobuf-lite message with no fields of its own, the reply to a SubmitEventsRequest. Its
 * default instance is created and registered when the class loads. dynamicMethod answers the
 * runtime's numbered requests by returning the initialization flag, empty message info, a new
 * instance, a builder, the default instance or the shared parser.
 */
package unnamed;

/**
 * The server's answer to a SubmitEventsRequest.
 */
public final class SubmitEventsResponse extends ProtoLiteBase<SubmitEventsResponse, MessageBuilder>
    implements ProtoMessageType {

  public static final SubmitEventsResponse DEFAULT_INSTANCE;

  static {
    SubmitEventsResponse defaultInstance = new SubmitEventsResponse();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SubmitEventsResponse.class, defaultInstance);
  }

  private SubmitEventsResponse() {}

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    // Request numbers start at 1, so subtracting one maps request 1 to case 0; numbers without a
    // case return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SubmitEventsResponse();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SubmitEventsResponse> parser = PARSER;
          if (parser == null) {
            synchronized (SubmitEventsResponse.class) {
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

  private static volatile ProtoParser<SubmitEventsResponse> PARSER;
}
