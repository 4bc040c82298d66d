package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

/** Account and auth service helpers; the blocking ones must not run on the main thread. */
public final class AuthUtil {
    private AuthUtil() {}

    private static final String SERVICES_PACKAGE = "com.google.android.gms";

    /** The auth service of Play services. */
    public static final ComponentName SERVICE_COMPONENT =
            new ComponentName(SERVICES_PACKAGE, "com.google.android.gms.auth.GetToken");

    public static final AnalyticsLogger logger = new AnalyticsLogger(null, null, 0L, null, null);

    public static Account[] getAccounts(Context context) {
        return AccountManager.get(context).getAccounts();
    }

    public static Account[] getAccountsByType(Context context, String type) {
        return AccountManager.get(context).getAccountsByType(type);
    }

    /** Throws IOException unless Play services of at least minVersion is installed. */
    public static void ensurePlayServicesAvailable(Context context, int minVersion) throws IOException {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("Google Play services is missing.");
        }
        if (info.versionCode < minVersion) {
            throw new IOException("Google Play services is out of date: " + info.versionCode);
        }
    }

    /** Whether the installed Play services answer the accounts API. */
    public static boolean supportsAccountsApi(Context context) {
        try {
            context.getPackageManager().getPackageInfo(SERVICES_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The result of the task. An ApiException it failed with is thrown as it is; any other
     * failure as an IOException naming the request.
     */
    public static Object awaitResult(ListenableTask task, String request) throws ApiException, IOException {
        try {
            return TaskUtils.await(task);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof ApiException) {
                throw (ApiException) e.getCause();
            }
            throw new IOException(request + " failed", e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(request + " was interrupted", e);
        }
    }

    /** Logs the failed accounts API call; the caller then asks the auth service instead. */
    public static void handleApiException(ApiException e, String request) {
        Log.w("GoogleAuthUtil", request + " through the accounts API failed", e);
    }

    /**
     * Whether the package may see the device's accounts: true when the account manager lists
     * them to it, false when it refuses.
     */
    public static Boolean connectAndRun(Context context, ComponentName service, AccountsAccessRequest request) {
        try {
            AccountManager.get(context).getAccountsByType(AccountsProvider.ACCOUNT_TYPE);
            return Boolean.TRUE;
        } catch (SecurityException e) {
            return Boolean.FALSE;
        }
    }
}
