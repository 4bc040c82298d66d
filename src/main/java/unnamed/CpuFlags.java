package unnamed;

import android.content.Context;

/**
 * Server flags of the CPU metric. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class CpuFlags {
    public static final ValueSupplier<CpuFlags> supplier = new ValueSupplier<CpuFlags>() {
        private final CpuFlags flags = new CpuFlags();

        @Override
        public CpuFlags get() {
            return flags;
        }
    };

    private CpuFlags() {
    }

    public final boolean enabled(Context context) {
        return true;
    }
}
