package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

/**
 * Builds the intent of one payments flow of Play services. The flow answers through the
 * activity result of the request code it was started with.
 */
public abstract class FlowIntentBuilder<T extends FlowIntentBuilder<T>> {
    static final String SERVICES_PACKAGE = "com.google.android.gms";
    static final String EXTRA_PREFIX = "com.google.android.gms.wallet.firstparty.";

    public final Intent intent;
    public final Config config = new Config();

    protected FlowIntentBuilder(Context context, String action) {
        this.intent = new Intent(EXTRA_PREFIX + action).setPackage(SERVICES_PACKAGE);
    }

    /** 1 production, 0 sandbox, 3 test. */
    public final T setEnvironment(int environment) {
        config.options.environment = environment;
        return self();
    }

    /** The account the flow pays with. */
    public final T setAccount(Account account) {
        config.account = account;
        return self();
    }

    public Intent build() {
        FlowOptions options = config.options;
        intent.putExtra(EXTRA_PREFIX + "EXTRA_ACCOUNT", config.account);
        intent.putExtra(EXTRA_PREFIX + "EXTRA_ENVIRONMENT", options.environment);
        intent.putExtra(EXTRA_PREFIX + "EXTRA_THEME", options.themeMode);
        if (options.popoverInitialHeightFraction != null) {
            intent.putExtra(EXTRA_PREFIX + "EXTRA_POPOVER_INITIAL_HEIGHT_FRACTION",
                    (double) options.popoverInitialHeightFraction);
        }
        if (options.popoverAutoDismissThresholdFraction != null) {
            intent.putExtra(EXTRA_PREFIX + "EXTRA_POPOVER_AUTO_DISMISS_THRESHOLD_FRACTION",
                    (double) options.popoverAutoDismissThresholdFraction);
        }
        if (options.popoverLoadingStyle != null) {
            intent.putExtra(EXTRA_PREFIX + "EXTRA_POPOVER_LOADING_STYLE", (int) options.popoverLoadingStyle);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    /** The account and display options of the flow. */
    public static final class Config {
        public final FlowOptions options = new FlowOptions();
        public Account account;
    }
}
