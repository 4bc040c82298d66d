package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** A LogEvent of a numbered kind, written to the platform log when dispatched. */
public final class LogEventImpl implements LogEvent {
  public final int kind;
  public String accountName;
  public final List<String> threadIds = new ArrayList<>();
  public long timestampMicros;
  /** The timings of the delivery the event is about; null when it is about none. */
  public ThreadStats threadStats;
  /** The kind of a local notification event; null for numbered events. */
  public NotificationEventType eventType;
  /** The simple class name of the error a failed server call met; null for other events. */
  public String errorType;

  public LogEventImpl(int kind) {
    this.kind = kind;
  }

  @Override
  public LogEvent setAccount(NotificationAccount account) {
    this.accountName = account == null ? null : account.accountName;
    return this;
  }

  @Override
  public LogEvent setChannel(Channel channel) {
    this.accountName = channel == null ? null : channel.accountName;
    return this;
  }

  @Override
  public LogEvent setThread(NotificationEntry thread) {
    threadIds.add(thread.id_);
    return this;
  }

  @Override
  public LogEvent setNotifications(List<NotificationEntry> notifications) {
    for (NotificationEntry entry : notifications) {
      threadIds.add(entry.id_);
    }
    return this;
  }

  @Override
  public LogEvent setTimestamp(long timestampMicros) {
    this.timestampMicros = timestampMicros;
    return this;
  }

  @Override
  public void dispatch() {
    Log.i("NotificationEvents", "event " + (eventType != null ? eventType.name() : String.valueOf(kind))
        + (errorType == null ? "" : " error " + errorType) + " threads " + threadIds
        + (threadStats == null ? "" : " auth " + threadStats.authDurationMillis + " ms"));
  }
}
