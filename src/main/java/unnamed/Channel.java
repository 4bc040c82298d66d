package unnamed;

/** An account the notification library delivers to, with its registration. */
public final class Channel {
  public final String accountName;
  /** The id the notification server knows the account's registration by. */
  public final String channelId;
  public RegistrationStatus status;

  public Channel(String accountName, String channelId, RegistrationStatus status) {
    this.accountName = accountName;
    this.channelId = channelId;
    this.status = status;
  }
}
