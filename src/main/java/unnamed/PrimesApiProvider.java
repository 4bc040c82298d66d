package unnamed;

/**
 * Provides the Primes API that its implementation factory makes.
 */
public final class PrimesApiProvider implements ValueProvider {
    private final ValueProvider implementation;

    public PrimesApiProvider(ValueProvider implementation) {
        this.implementation = implementation;
    }

    @Override
    public final Object get() {
        return implementation.get();
    }
}
