package unnamed;

import java.util.List;

/** What Dart can do with the stored threads: read a group, remove threads, remove them all. */
public final class ThreadApi {
  private final ThreadStorage storage;
  private final SystemTrayManager tray;
  private final ChannelRegistry accounts;

  ThreadApi(ThreadStorage storage, SystemTrayManager tray, ChannelRegistry accounts) {
    this.storage = storage;
    this.tray = tray;
    this.accounts = accounts;
  }

  /** The account's threads of the group, newest first. */
  public List<NotificationThread> fetchGroup(String accountName, String groupId) {
    return storage.getByGroup(accountName, groupId);
  }

  /**
   * Removes the account's threads with the ids and their notifications. Throws when the library
   * does not know the account.
   */
  public void updateThreads(String accountName, List<String> threadIds) throws AccountLookupException {
    if (accounts.get(accountName) == null) {
      throw new AccountLookupException("Unknown account: " + accountName);
    }
    storage.delete(accountName, threadIds);
    tray.cancel(accountName, threadIds);
  }

  /** Removes every stored thread and every notification. */
  public void flush() {
    storage.deleteAll();
    tray.cancelAll();
  }
}
