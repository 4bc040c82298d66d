package unnamed;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;
import android.util.Log;

/**
 * Hears, while the sign-in plugin is attached to the engine, of changes to the device's accounts.
 * The plugin checks its cached identity against the device on each call, so a change is only
 * logged.
 */
public final class AuthListener implements OnAccountsUpdateListener {
    public AuthListener(SignInPlugin plugin) {}

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        Log.d("flutter", "Device accounts changed: " + accounts.length + " account(s)");
    }
}
