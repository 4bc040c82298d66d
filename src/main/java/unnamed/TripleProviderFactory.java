package unnamed;

/**
 * Graph node over three providers; the kind says which binding it stands for.
 */
public final class TripleProviderFactory extends BindingProvider {
    public TripleProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, int kind) {
        super(kind, p1, p2, p3);
    }

    /** The marker only picks this constructor. */
    public TripleProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, int kind, Object marker) {
        super(kind, p1, p2, p3);
    }
}
