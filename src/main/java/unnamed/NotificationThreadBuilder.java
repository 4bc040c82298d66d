/*
 * Gathers the parts of a NotificationThread through chained setters and public fields, then build
 * hands the builder to the thread's constructor, which reads the fields and fills defaults for
 * nulls. Only the id is required: setId rejects null at once, and build refuses a builder whose id
 * was never set.
 */
package unnamed;

import java.util.List;

/** Collects the parts of a {@link NotificationThread}; the id must be set before build. */
public final class NotificationThreadBuilder {
  String id;
  String groupKey;
  NotificationContent content;
  String tag;
  /**
   * The four states and the storage mode start at 1 and keep that value unless their setters are
   * called.
   */
  int readState = 1;
  int deleteState = 1;
  int countState = 1;
  int trayState = 1;
  int storageMode = 1;
  List<MessageInfo> actions;
  /**
   * These have no setters and are assigned directly; when unset they stay 0 or null.
   */
  public long createTime;
  public long updateTime;
  public long expireTime;
  public String sortKey;
  public ThreadExtras extras;
  public int priority;
  public int origin;
  public ThreadOptions options;

  /**
   * Package-private; outside code gets a builder through NotificationThread.builder().
   */
  NotificationThreadBuilder() {}

  public NotificationThreadBuilder setId(String id) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    return this;
  }

  public NotificationThreadBuilder setGroupKey(String groupKey) {
    this.groupKey = groupKey;
    return this;
  }

  public NotificationThreadBuilder setContent(NotificationContent content) {
    this.content = content;
    return this;
  }

  public NotificationThreadBuilder setTag(String tag) {
    this.tag = tag;
    return this;
  }

  public NotificationThreadBuilder setReadState(int readState) {
    this.readState = readState;
    return this;
  }

  public NotificationThreadBuilder setDeleteState(int deleteState) {
    this.deleteState = deleteState;
    return this;
  }

  public NotificationThreadBuilder setCountState(int countState) {
    this.countState = countState;
    return this;
  }

  public NotificationThreadBuilder setTrayState(int trayState) {
    this.trayState = trayState;
    return this;
  }

  public NotificationThreadBuilder setStorageMode(int storageMode) {
    this.storageMode = storageMode;
    return this;
  }

  /**
   * The list is stored by reference, not copied.
   */
  public NotificationThreadBuilder setActions(List<MessageInfo> actions) {
    this.actions = actions;
    return this;
  }

  /** Throws IllegalStateException when the id is missing. */
  public NotificationThread build() {
    // id can only be null here when setId was never called, since setId rejects null.
    if (id == null) {
      throw new IllegalStateException("Missing required properties: id");
    }
    return new NotificationThread(this);
  }
}
