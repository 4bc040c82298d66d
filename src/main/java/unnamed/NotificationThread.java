package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A notification thread as the library stores and shows it. Made by {@link NotificationThreadBuilder}
 * from what the notification server or a local notification sent; the thread database keeps it as
 * its {@link NotificationEntry}.
 */
public final class NotificationThread {
  public final String id;
  /** Empty when the thread is in no group. */
  public final String groupId;
  public final String title;
  public final String text;
  /** The data the sender attached; may be null. */
  public final ItemType payload;
  /** When the thread was created and last updated, in microseconds since the epoch. */
  public final long createTimeMicros;
  public final long updateTimeMicros;
  /** When the thread expires, in microseconds since the epoch; 0 when it does not. */
  public final long expireTimeMicros;
  public final List<MessageInfo> actions;
  /** What the notification shows; never null. */
  public final NotificationContent details;
  /** The thread's states, each 1 when the sender gave none. */
  public final int readState;
  public final int deleteState;
  public final int countState;
  public final int trayState;
  public final int storageMode;
  public final String tag;
  public final String sortKey;
  public final int priority;
  public final int origin;
  public final ThreadExtras extras;
  public final ThreadOptions options;

  NotificationThread(NotificationThreadBuilder b) {
    this.id = b.id;
    this.groupId = b.groupKey == null ? "" : b.groupKey;
    this.details = b.content == null ? NotificationContent.DEFAULT_INSTANCE : b.content;
    this.title = details.title_;
    this.text = details.text_;
    this.extras = b.extras == null ? ThreadExtras.DEFAULT_INSTANCE : b.extras;
    this.payload = extras.payload_;
    this.createTimeMicros = b.createTime;
    this.updateTimeMicros = b.updateTime;
    this.expireTimeMicros = b.expireTime;
    this.actions = b.actions == null ? Collections.<MessageInfo>emptyList() : b.actions;
    this.readState = b.readState;
    this.deleteState = b.deleteState;
    this.countState = b.countState;
    this.trayState = b.trayState;
    this.storageMode = b.storageMode;
    this.tag = b.tag == null ? "" : b.tag;
    this.sortKey = b.sortKey == null ? "" : b.sortKey;
    this.priority = b.priority;
    this.origin = b.origin;
    this.options = b.options == null ? ThreadOptions.DEFAULT_INSTANCE : b.options;
  }

  public static NotificationThreadBuilder builder() {
    return new NotificationThreadBuilder();
  }
}
