package unnamed;

/**
 * Graph node over two providers; the kind says which binding it stands for.
 */
public final class PairProviderFactory extends BindingProvider {
    public PairProviderFactory(InstanceProvider p1, InstanceProvider p2, int kind) {
        super(kind, p1, p2);
    }

    /** The marker only picks this constructor. */
    public PairProviderFactory(InstanceProvider p1, InstanceProvider p2, int kind, Object marker) {
        super(kind, p1, p2);
    }
}
