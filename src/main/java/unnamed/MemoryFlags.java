package unnamed;

import android.content.Context;

/**
 * Server flags of the memory metric. Without a server configuration the defaults hold: on, not
 * shut down, every event sampled.
 */
public final class MemoryFlags {
    public static final ValueSupplier<MemoryFlags> supplier = new ValueSupplier<MemoryFlags>() {
        private final MemoryFlags flags = new MemoryFlags();

        @Override
        public MemoryFlags get() {
            return flags;
        }
    };

    /** When set, memory is no longer recorded. */
    public boolean shutdown;

    public MemoryFlags() {
    }

    /** Extra settings of the metric; none are set. */
    public final OptionalValue<byte[]> parameters(Context context) {
        return OptionalValue.ofNullable(null);
    }

    public final boolean enabled(Context context) {
        return true;
    }

    /** Share of events recorded, from 0 to 1. */
    public final double samplingRate(Context context) {
        return 1.0;
    }
}
