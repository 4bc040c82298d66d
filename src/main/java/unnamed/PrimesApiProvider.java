package unnamed;

/**
 * Provides the Primes API that its implementation factory makes.
 */
public final class PrimesApiProvider implements InstanceProvider {
    private final InstanceProvider implementation;

    public PrimesApiProvider(InstanceProvider implementation) {
        this.implementation = implementation;
    }

    @Override
    public final Object get() {
        return implementation.get();
    }
}
