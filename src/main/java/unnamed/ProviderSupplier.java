package unnamed;

/**
 * Supplies what its provider gives, each time it is asked.
 */
public final class ProviderSupplier implements ValueSupplier {
    private final int kind;
    private final ValueProvider provider;

    public ProviderSupplier(ValueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
