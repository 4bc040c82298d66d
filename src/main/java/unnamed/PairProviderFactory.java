package unnamed;

/**
 * Graph node over two providers; the kind says which binding it stands for.
 */
public final class PairProviderFactory extends BindingProvider {
    public PairProviderFactory(ValueProvider p1, ValueProvider p2, int kind) {
        super(kind, p1, p2);
    }

    /** The marker only picks this constructor. */
    public PairProviderFactory(ValueProvider p1, ValueProvider p2, int kind, Object marker) {
        super(kind, p1, p2);
    }
}
