package unnamed;

import android.content.Context;

/**
 * Server flags of the storage metric. Without a server configuration
 * the defaults hold: on, every event sampled.
 */
public final class StorageFlags {
    public static final ValueSupplier<StorageFlags> supplier = new ValueSupplier<StorageFlags>() {
        private final StorageFlags flags = new StorageFlags();

        @Override
        public StorageFlags get() {
            return flags;
        }
    };

    private StorageFlags() {
    }

    public final boolean enabled(Context context) {
        return true;
    }
}
