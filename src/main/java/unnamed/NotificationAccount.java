package unnamed;

/**
 * An account the notification client has stored, under its storage id.
 */
public final class NotificationAccount {
  public final long id;
  public final String accountName;

  public NotificationAccount(long id, String accountName) {
    this.id = id;
    this.accountName = accountName;
  }
}
