package unnamed;

/**
 * Graph node over five providers; the kind says which binding it stands for.
 */
public final class FiveProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public FiveProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, InstanceProvider p5, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5);
    }
}
