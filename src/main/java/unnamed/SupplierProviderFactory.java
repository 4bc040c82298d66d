package unnamed;

/**
 * Provides what the supplier held by its provider supplies.
 */
public final class SupplierProviderFactory implements ValueProvider {
    private final int kind;
    private final ValueProvider supplierProvider;

    public SupplierProviderFactory(ValueProvider supplierProvider, int kind) {
        this.kind = kind;
        this.supplierProvider = supplierProvider;
    }

    @Override
    public final Object get() {
        return ((ValueSupplier) supplierProvider.get()).get();
    }
}
