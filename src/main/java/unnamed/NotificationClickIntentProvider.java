package unnamed;

import java.util.List;

/** Gives the intents a click on a notification, or on one of its actions, starts. */
public interface NotificationClickIntentProvider {
  /** The intents for a click on the action; an empty result keeps the default. */
  MessageResult onMessage(Channel channel, NotificationThread thread, MessageInfo messageInfo);

  /** The intents for a click on the notification of the threads; empty keeps the default. */
  MessageResult onNotificationClick(Channel channel, List<NotificationThread> threads);
}
