package unnamed;

/**
 * Graph node over one provider. Kind 14 makes the Primes instance around the API its provider
 * gives; the other kinds bind their provider's value under another type.
 */
public final class SingleProviderFactory implements InstanceProvider {
    private final int kind;
    private final InstanceProvider provider;

    public SingleProviderFactory(InstanceProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 14:
                return new PrimesInstance((MetricDispatcher) provider.get());
            default:
                return provider.get();
        }
    }
}
