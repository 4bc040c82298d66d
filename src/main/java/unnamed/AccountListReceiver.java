package unnamed;

import android.accounts.Account;

/** Passes the device's accounts, once loaded, to its listener; an empty array when loading failed. */
public final class AccountListReceiver {
    /** Told the loaded accounts. */
    public interface Listener {
        void onAccountsLoaded(Account[] accounts);
    }

    public final Listener listener;

    public AccountListReceiver(Listener listener) {
        this.listener = listener;
    }
}
