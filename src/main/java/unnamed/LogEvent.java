package unnamed;

import java.util.List;

/**
 * An event about notification threads on its way to the library's event log; its user sets what
 * applies and then dispatches it once.
 */
public interface LogEvent {
  LogEvent setAccount(NotificationAccount account);

  LogEvent setChannel(Channel channel);

  LogEvent setThread(NotificationEntry thread);

  LogEvent setNotifications(List<NotificationEntry> notifications);

  LogEvent setTimestamp(long timestampMicros);

  void dispatch();
}
