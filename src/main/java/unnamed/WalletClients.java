package unnamed;

import android.app.Activity;

/** Makes the wallet API client of an activity. */
public final class WalletClients {
    private WalletClients() {}

    public static WalletApiClient create(Activity activity, WalletOptions options) {
        return new WalletApiClient<>(activity, options);
    }
}
