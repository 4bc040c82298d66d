package unnamed;

import android.content.Context;

/**
 * Server flags of the crash metric. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class CrashFlags {
    public static final ValueSupplier<CrashFlags> supplier = new ValueSupplier<CrashFlags>() {
        private final CrashFlags flags = new CrashFlags();

        @Override
        public CrashFlags get() {
            return flags;
        }
    };

    private CrashFlags() {
    }

    public final boolean enabled(Context context) {
        return true;
    }
}
