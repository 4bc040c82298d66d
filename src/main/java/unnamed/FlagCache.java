package unnamed;

/** Caches flag values; flag writes go through to the store its provider gives. */
public final class FlagCache {
    /** Provides the FlagStore. */
    public final ValueProvider<?> storeProvider;

    public FlagCache(ValueProvider<?> storeProvider) {
        this.storeProvider = storeProvider;
    }
}
