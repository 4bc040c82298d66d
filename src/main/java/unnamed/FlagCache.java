package unnamed;

/** Caches flag values; flag writes go through to the store its provider gives. */
public final class FlagCache {
    /** Provides the FlagStore. */
    public final InstanceProvider<?> storeProvider;

    public FlagCache(InstanceProvider<?> storeProvider) {
        this.storeProvider = storeProvider;
    }
}
