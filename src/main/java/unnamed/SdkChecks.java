package unnamed;

import android.os.Build;

/** Platform features the notification intents depend on. */
final class SdkChecks {
    private SdkChecks() {}

    /** PendingIntent.FLAG_MUTABLE exists from API 31. */
    static boolean supportsMutableFlag() {
        return Build.VERSION.SDK_INT >= 31;
    }

    /** Intent.setIdentifier exists from API 29. */
    static boolean supportsIntentIdentifier() {
        return Build.VERSION.SDK_INT >= 29;
    }
}
