package unnamed;

/** Whether the device is subscribed to a topic, as an event reports it. */
public final class SubscriptionState {
  public final String topic;
  public final boolean subscribed;

  public SubscriptionState(String topic, boolean subscribed) {
    this.topic = topic;
    this.subscribed = subscribed;
  }

  public SubscriptionStateMessage toProto() {
    MessageBuilder builder = SubscriptionStateMessage.DEFAULT_INSTANCE.createBuilder();
    SubscriptionStateMessage message = (SubscriptionStateMessage) builder.instance;
    message.bits |= 1;
    message.topic = topic;
    message.bits |= 2;
    message.subscribed = subscribed;
    return (SubscriptionStateMessage) builder.build();
  }
}
