package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device owners for EventDispatcherImpl: the Google accounts Android's AccountManager
 * holds, each as an Owner that carries its email alone. Kind 0, the device's AccountManager, is
 * the only source.
 */
public final class DispatcherFactory {
    final DispatcherBuilder builder;

    public DispatcherFactory(DispatcherBuilder builder, int kind) {
        this.builder = builder;
    }

    final ResultList<Owner> loadOwners() {
        List<Owner> owners = new ArrayList<>();
        for (Account account : accountManager().getAccountsByType("com.google")) {
            owners.add(new Owner(null, null, null, null, account.name, null));
        }
        return ResultList.of(owners);
    }

    /** The listener hears of each change to the device's accounts, on the main thread. */
    final void register(AuthListener listener) {
        accountManager().addOnAccountsUpdatedListener(listener, new Handler(Looper.getMainLooper()), false);
    }

    final void unregister(AuthListener listener) {
        accountManager().removeOnAccountsUpdatedListener(listener);
    }

    private AccountManager accountManager() {
        return AccountManager.get(builder.context);
    }
}
