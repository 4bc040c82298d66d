package unnamed;

import android.content.Context;

/**
 * Server flags of the battery metric. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class BatteryFlags {
    public static final ValueSupplier<BatteryFlags> supplier = new ValueSupplier<BatteryFlags>() {
        private final BatteryFlags flags = new BatteryFlags();

        @Override
        public BatteryFlags get() {
            return flags;
        }
    };

    private BatteryFlags() {
    }

    public final boolean enabled(Context context) {
        return true;
    }
}
