package unnamed;

/** A thread as the thread database holds it, with the account it belongs to. */
public final class StoredThread {
  public final String accountName;
  public final NotificationThread thread;

  StoredThread(String accountName, NotificationThread thread) {
    this.accountName = accountName;
    this.thread = thread;
  }
}
