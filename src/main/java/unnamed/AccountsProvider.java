package unnamed;

import android.content.Context;

/** Lists the device's accounts and checks the app's access to them. */
public final class AccountsProvider {
    public static final String ACCOUNT_TYPE = "com.google";

    public final Context context;

    public AccountsProvider(Context context) {
        this.context = context;
    }
}
