package unnamed;

/**
 * Graph node over nine providers; the kind says which binding it stands for.
 */
public final class NineProviderFactory extends BindingProvider {
    public NineProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, ValueProvider p6, ValueProvider p7, ValueProvider p8, ValueProvider p9, int kind) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    /** The marker only picks this constructor. */
    public NineProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, ValueProvider p6, ValueProvider p7, ValueProvider p8, ValueProvider p9, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
