/*
 * Provides a value in two steps: each call gets a ValueSupplier from the wrapped provider and
 * returns what that supplier gives.
 */
package unnamed;

/**
 * Provides what the supplier held by its provider supplies.
 */
public final class SupplierProviderFactory implements InstanceProvider {
    private final int kind;
    private final InstanceProvider supplierProvider;

    public SupplierProviderFactory(InstanceProvider supplierProvider, int kind) {
        this.kind = kind;
        this.supplierProvider = supplierProvider;
    }

    @Override
    public final Object get() {
        return ((ValueSupplier) supplierProvider.get()).get();
    }
}
