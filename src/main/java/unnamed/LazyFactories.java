package unnamed;

/**
 * Defers a provider: the value is made on the first get and then kept.
 */
public final class LazyFactories {
    private LazyFactories() {
    }

    public static InstanceProvider lazy(InstanceProvider provider) {
        return CachingProviders.cached(provider);
    }
}
