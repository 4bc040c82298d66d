package unnamed;

/**
 * Holds a busy flag, cleared once the work it marks has run, and the provider of the flag cache
 * that flag writes go to.
 */
public final class FlagHolder {
    public volatile boolean flag;
    /** Provides the FlagCache. */
    public final InstanceProvider<?> cacheProvider;

    public FlagHolder(InstanceProvider<?> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }
}
