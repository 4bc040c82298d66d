package unnamed;

/**
 * The accounts the notification client has stored.
 */
public interface AccountStorage {
  /** Throws AccountNotFoundException when no account with this name is stored. */
  NotificationAccount getAccount(String accountName) throws AccountNotFoundException;
}
