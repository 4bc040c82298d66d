package unnamed;

/**
 * Defers a provider: the value is made on the first get and then kept.
 */
public final class LazyFactories {
    private LazyFactories() {
    }

    public static ValueProvider lazy(ValueProvider provider) {
        return CachingProviders.cached(provider);
    }
}
