package unnamed;

import android.accounts.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns the device owners, keyed by email, into the identities the sign-in plugin reports: every
 * Google account on the device, each with its account id, looked up on the plugin's pool. Kind 1
 * is the only kind.
 */
public final class IdentityLookup implements Function<AxisMap<String, Map<String, String>>, ObservableFuture<ResultList>> {
    final SignInPlugin plugin;

    public IdentityLookup(SignInPlugin plugin, int kind) {
        this.plugin = plugin;
    }

    @Override
    public final ObservableFuture<ResultList> apply(AxisMap<String, Map<String, String>> owners) {
        // Accounts the owners list does not hold yet are added by email.
        List<String> others = new ArrayList<>();
        try {
            for (Account account : plugin.authManager.getAccounts()) {
                if (!owners.containsKey(account.name)) {
                    others.add(account.name);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Failed to list the accounts on the device", e);
        }
        AxisMapBuilder<String, ObservableFuture<String>> ids = AxisMap.builder();
        for (String email : owners.keySet()) {
            ids.put(email, plugin.executorService.submit(new BackgroundTask(plugin, email, 9)));
        }
        for (String email : others) {
            ids.put(email, plugin.executorService.submit(new BackgroundTask(plugin, email, 9)));
        }
        // No Google One membership is known on the device, so every identity is tagged "no".
        EmailSource googleOne = new EmailSource(Collections.<String>emptyList());
        return plugin.executorService.submit(
                new AccountDetailsCallable(owners, new EmailSource(others), googleOne, ids.build()));
    }
}
