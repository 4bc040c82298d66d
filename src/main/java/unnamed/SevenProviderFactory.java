package unnamed;

/**
 * Graph node over seven providers; the kind says which binding it stands for.
 */
public final class SevenProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public SevenProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, InstanceProvider p5, InstanceProvider p6, InstanceProvider p7, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6, p7);
    }
}
