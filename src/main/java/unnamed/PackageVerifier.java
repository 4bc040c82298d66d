package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Checks, after a package registered with the phenotype service, that a configuration snapshot
 * can be fetched for it, and logs the outcome.
 */
public final class PackageVerifier {
    private static final String TAG = "CBVerifier";
    private final CastApiClient client;
    private final String packageName;

    /** Whether one of the packages of uid is Google Play services. */
    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String name : packages) {
            if ("com.google.android.gms".equals(name)) {
                return true;
            }
        }
        return false;
    }

    public PackageVerifier(CastApiClient client, String packageName) {
        this.client = client;
        this.packageName = packageName;
    }

    public final void verify() {
        ListenableTask<ConfigSnapshot> snapshot = client.getSnapshot(packageName, "", null);
        snapshot.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                Log.i(TAG, String.format("Verified phenotype registration for %s", packageName));
            } else {
                Log.w(TAG, String.format("Could not verify phenotype registration for %s", packageName), task.getException());
            }
        });
    }
}
