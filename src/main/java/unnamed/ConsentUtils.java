package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads the analytics storage consent the app declares in its manifest. */
public final class ConsentUtils {
    private ConsentUtils() {}

    /**
     * Denied when the manifest's "google_analytics_default_allow_analytics_storage" meta-data is
     * false; granted otherwise.
     */
    public static ConsentState checkConsent(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && !metaData.getBoolean("google_analytics_default_allow_analytics_storage", true)) {
                return ConsentState.DENIED;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as no meta-data.
        }
        return ConsentState.GRANTED;
    }
}
