package unnamed;

import java.util.List;

/** The library's stored accounts and threads. */
public interface NotificationStorage {
  /** The stored account of the name, stored now when it is new. */
  NotificationAccount getOrCreateAccount(String accountName) throws AccountCreationException;

  /** The stored threads of the account with the id; empty when there is none. */
  List<StoredThread> getThreadsById(String accountName, String threadId);
}
