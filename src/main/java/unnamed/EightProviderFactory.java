package unnamed;

/**
 * Graph node over eight providers; the kind says which binding it stands for.
 */
public final class EightProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public EightProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, ValueProvider p6, ValueProvider p7, ValueProvider p8, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
