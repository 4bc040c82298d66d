package unnamed;

/**
 * Graph node over four providers; the kind says which binding it stands for.
 */
public final class QuadProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public QuadProviderFactory(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, int kind, Object marker) {
        super(kind, p1, p2, p3, p4);
    }
}
