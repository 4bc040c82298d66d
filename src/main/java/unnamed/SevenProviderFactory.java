package unnamed;

/**
 * Graph node over seven providers; the kind says which binding it stands for.
 */
public final class SevenProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public SevenProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, ValueProvider p6, ValueProvider p7, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6, p7);
    }
}
