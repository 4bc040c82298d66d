package unnamed;

/**
 * Graph node over four providers; the kind says which binding it stands for.
 */
public final class QuadProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public QuadProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, int kind, Object marker) {
        super(kind, p1, p2, p3, p4);
    }
}
