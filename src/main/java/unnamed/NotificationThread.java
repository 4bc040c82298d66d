package unnamed;

import java.util.Collections;
import java.util.List;

/** A notification thread as the library stores and shows it. */
public final class NotificationThread {
  public final String id;
  /** Empty when the thread is in no group. */
  public final String groupId;
  public final String title;
  public final String text;
  /** The data the sender attached; may be null. */
  public final ItemType payload;
  /** When the thread was last updated, in microseconds since the epoch. */
  public final long updateTimeMicros;
  public final List<NotificationAction> actions;

  public NotificationThread(String id, String groupId, String title, String text, ItemType payload,
      long updateTimeMicros, List<NotificationAction> actions) {
    this.id = id;
    this.groupId = groupId == null ? "" : groupId;
    this.title = title;
    this.text = text;
    this.payload = payload;
    this.updateTimeMicros = updateTimeMicros;
    this.actions = actions == null ? Collections.emptyList() : actions;
  }
}
