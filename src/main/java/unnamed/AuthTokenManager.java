/*
 * Holds the collaborators that token refreshing works with: two account stores, a category holder,
 * an event reporter and a lazily made message receiver. No method here reads them.
 */
package unnamed;

/** Keeps the accounts' auth tokens fresh. */
public final class AuthTokenManager {
  final LazyValue messageReceiver;
  final AccountStorage accounts;
  final AccountStorage deviceAccounts;
  final CategoryHolder accountsOnDevice;
  final EventReporter eventReporter;
  final byte[] unused1;
  final byte[] unused2;
  final byte[] unused3;
  final byte[] unused4;

  /**
   * Only code in this package can build the manager. It stores each argument as given, with no
   * null checks, so the byte arrays are shared with the caller, not copied.
   */
  AuthTokenManager(LazyValue messageReceiver, AccountStorage accounts, AccountStorage deviceAccounts, CategoryHolder accountsOnDevice, EventReporter eventReporter, byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4) {
    this.messageReceiver = messageReceiver;
    this.accounts = accounts;
    this.deviceAccounts = deviceAccounts;
    this.accountsOnDevice = accountsOnDevice;
    this.eventReporter = eventReporter;
    this.unused1 = unused1;
    this.unused2 = unused2;
    this.unused3 = unused3;
    this.unused4 = unused4;
  }
}
