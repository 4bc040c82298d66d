/*
 * A protobuf-lite message for one topic and whether the device is subscribed to it, filled by
 * SubscriptionState.toProto. That method sets bit 1 of bits along with the topic and bit 2 along
 * with the flag, marking both as present. The default instance, made when the class loads, has an
 * empty topic and false; dynamicMethod serves the runtime's numbered requests.
 */
package unnamed;

/**
 * A subscription's state as the server receives it: the topic and whether it is subscribed.
 */
public final class SubscriptionStateMessage extends ProtoLiteBase<SubscriptionStateMessage, MessageBuilder>
    implements ProtoMessageType {

  public static final SubscriptionStateMessage DEFAULT_INSTANCE;
  public int bits;
  public String topic;
  public boolean subscribed;

  static {
    SubscriptionStateMessage defaultInstance = new SubscriptionStateMessage();
    DEFAULT_INSTANCE = defaultInstance;
    registerDefaultInstance(SubscriptionStateMessage.class, defaultInstance);
  }

  private SubscriptionStateMessage() {
    // An empty topic rather than null, so a message whose topic was never set still holds a
    // string.
    topic = "";
  }

  @Override
  protected final Object dynamicMethod(int method, Object arg) {
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
      case 3:
        return new SubscriptionStateMessage();
      case 4:
        return new MessageBuilder<>(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        {
          ProtoParser<SubscriptionStateMessage> parser = PARSER;
          if (parser == null) {
            // Locking on the class and reading PARSER again means concurrent first callers share
            // one parser.
            synchronized (SubscriptionStateMessage.class) {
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

  private static volatile ProtoParser<SubscriptionStateMessage> PARSER;
}
