package unnamed;

/**
 * Graph node over six providers; the kind says which binding it stands for.
 */
public final class SixProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public SixProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, ValueProvider p6, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6);
    }
}
