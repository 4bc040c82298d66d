package unnamed;

import android.util.Log;

/**
 * Whether fragment bookkeeping is logged at a level.
 */
public final class FragmentDebug {
    private FragmentDebug() {
    }

    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
