package unnamed;

/**
 * Provides the API that the Primes instance wraps.
 */
public final class PrimesWrapperProvider implements ValueProvider {
    private final ValueProvider api;

    public PrimesWrapperProvider(ValueProvider api) {
        this.api = api;
    }

    @Override
    public final Object get() {
        return api.get();
    }
}
