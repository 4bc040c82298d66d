package unnamed;

import android.accounts.Account;

/**
 * What a client is built with besides its callbacks: the account it acts for, if any, and the
 * package the calls are made on behalf of.
 */
public final class ClientSettings {
  public final Account account;
  public final String realClientPackageName;

  public ClientSettings(Account account, String realClientPackageName) {
    this.account = account;
    this.realClientPackageName = realClientPackageName;
  }
}
