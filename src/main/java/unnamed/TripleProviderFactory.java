package unnamed;

/**
 * Graph node over three providers; the kind says which binding it stands for.
 */
public final class TripleProviderFactory extends BindingProvider {
    public TripleProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, int kind) {
        super(kind, p1, p2, p3);
    }

    /** The marker only picks this constructor. */
    public TripleProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, int kind, Object marker) {
        super(kind, p1, p2, p3);
    }
}
