package unnamed;

import android.accounts.Account;

/** The options of the wallet API: its environment, the theme of its screens and the account. */
public final class WalletOptions implements ApiOptions {
    /** 1 production, 0 sandbox, 3 test. */
    public final int environment;
    public final int theme;
    /** The account the calls are made for; null for the default one. */
    public final Account account;

    WalletOptions(int environment, int theme, Account account) {
        this.environment = environment;
        this.theme = theme;
        this.account = account;
    }
}
