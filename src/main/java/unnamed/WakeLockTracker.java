package unnamed;

import android.content.Intent;

/**
 * The wake lock held while a delivered message starts the messaging service. An intent that
 * holds it carries the wakeful extra.
 */
public final class WakeLockTracker {
    private WakeLockTracker() {}

    private static final String EXTRA_WAKEFUL = "wakeful_intent";

    public static final Object LOCK = new Object();
    /** Created on first use, under LOCK. */
    public static WakeLockManager wakeLock;
    /** How long a hold lasts at most, in milliseconds. */
    public static long wakeLockTimeout = 60000L;

    public static boolean isWakeLockIntent(Intent intent) {
        return intent.getBooleanExtra(EXTRA_WAKEFUL, false);
    }

    public static void setWakeLockFlag(Intent intent, boolean wakeful) {
        intent.putExtra(EXTRA_WAKEFUL, wakeful);
    }
}
