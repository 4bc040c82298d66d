package unnamed;

/**
 * Graph node over eleven providers; the kind says which binding it stands for.
 */
public final class ElevenProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public ElevenProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, InstanceProvider p5, InstanceProvider p6, InstanceProvider p7, InstanceProvider p8, InstanceProvider p9, InstanceProvider p10, InstanceProvider p11, int kind, Object marker) {
        super(kind, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11);
    }
}
