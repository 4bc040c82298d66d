/*
 * A protobuf-lite request carrying a client id and a list of subscription state messages to
 * submit. The constructor gives both fields empty values, so the default instance built in the
 * static block has a blank id and no states. dynamicMethod serves the runtime's numbered requests,
 * including a parser made once on first use.
 */
package unnamed;

/**
 * Sends subscription state events.
 */
public final class SubmitEventsRequest extends ProtoLiteBase<SubmitEventsRequest, MessageBuilder>
    implements ProtoMessageType {

  public static final SubmitEventsRequest DEFAULT_INSTANCE;
  public int bits;
  public String clientId;
  public ProtoList<SubscriptionStateMessage> states;

  static {
    SubmitEventsRequest defaultInstance = new SubmitEventsRequest();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SubmitEventsRequest.class, defaultInstance);
  }

  private SubmitEventsRequest() {
    clientId = "";
    // The shared empty list stands for no states; the casts only adapt its generic type.
    states = (ProtoList<SubscriptionStateMessage>) (ProtoList) EmptyProtoList.EMPTY_LIST;
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SubmitEventsRequest();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SubmitEventsRequest> parser = PARSER;
          if (parser == null) {
            synchronized (SubmitEventsRequest.class) {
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

  private static volatile ProtoParser<SubmitEventsRequest> PARSER;
}
