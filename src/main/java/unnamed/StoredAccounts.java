package unnamed;

/**
 * The accounts the notification library has stored: those registered for push messages. Read
 * from the registry of the running component on each lookup.
 */
final class StoredAccounts implements AccountStorage {
  @Override
  public NotificationAccount getAccount(String accountName) throws AccountNotFoundException {
    ChimeComponent component = ChimeComponentProvider.instance;
    ChannelRegistry registry = component instanceof AppComponent
        ? ((AppComponent) component).getDeviceRegistrar().registry
        : null;
    if (accountName == null || registry == null || registry.get(accountName) == null) {
      throw new AccountNotFoundException("No stored account: " + accountName);
    }
    return new NotificationAccount(accountName.hashCode() & 0xffffffffL, accountName);
  }
}
