package unnamed;

import android.accounts.Account;

/** Takes the loaded accounts one at a time. */
public interface AccountConsumer {
    void onAccount(Account account);
}
