package unnamed;

/**
 * Graph node over nine providers; the kind says which binding it stands for.
 */
public final class NineProviderFactory extends BindingProvider {
    public NineProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, InstanceProvider p5, InstanceProvider p6, InstanceProvider p7, InstanceProvider p8, InstanceProvider p9, int kind) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    /** The marker only picks this constructor. */
    public NineProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, InstanceProvider p5, InstanceProvider p6, InstanceProvider p7, InstanceProvider p8, InstanceProvider p9, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
