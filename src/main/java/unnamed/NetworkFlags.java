package unnamed;

import android.content.Context;

/**
 * Server flags of the network metric. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class NetworkFlags {
    public static final ValueSupplier<NetworkFlags> supplier = new ValueSupplier<NetworkFlags>() {
        private final NetworkFlags flags = new NetworkFlags();

        @Override
        public NetworkFlags get() {
            return flags;
        }
    };

    private NetworkFlags() {
    }

    public final boolean enabled(Context context) {
        return true;
    }
}
