package unnamed;

/**
 * Supplies what its provider gives, each time it is asked.
 */
public final class ProviderSupplier implements ValueSupplier {
    private final int kind;
    private final InstanceProvider provider;

    public ProviderSupplier(InstanceProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
