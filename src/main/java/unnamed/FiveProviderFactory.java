package unnamed;

/**
 * Graph node over five providers; the kind says which binding it stands for.
 */
public final class FiveProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public FiveProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5);
    }
}
