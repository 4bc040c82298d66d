package unnamed;

import android.content.Context;

/**
 * Server flags of the trace metric. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class TraceFlags {
    public static final ValueSupplier<TraceFlags> supplier = new ValueSupplier<TraceFlags>() {
        private final TraceFlags flags = new TraceFlags();

        @Override
        public TraceFlags get() {
            return flags;
        }
    };

    private TraceFlags() {
    }

    public final boolean enabled(Context context) {
        return true;
    }
}
