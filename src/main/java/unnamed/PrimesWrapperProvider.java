package unnamed;

/**
 * Provides the API that the Primes instance wraps.
 */
public final class PrimesWrapperProvider implements InstanceProvider {
    private final InstanceProvider api;

    public PrimesWrapperProvider(InstanceProvider api) {
        this.api = api;
    }

    @Override
    public final Object get() {
        return api.get();
    }
}
