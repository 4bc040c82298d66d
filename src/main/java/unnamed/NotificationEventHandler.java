package unnamed;

import java.util.List;

/** Hears of what the user does with notifications. */
public interface NotificationEventHandler {
  void onAction(Channel channel, NotificationThread thread, ActionDetails actionDetails);

  void onThreadsRemoval(Channel channel, List<NotificationThread> threads);
}
