package unnamed;

import android.content.Context;

/**
 * Server flags of the timer metrics. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class TimerFlags {
    public static final ValueSupplier<TimerFlags> supplier = new ValueSupplier<TimerFlags>() {
        private final TimerFlags flags = new TimerFlags();

        @Override
        public TimerFlags get() {
            return flags;
        }
    };

    private TimerFlags() {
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
