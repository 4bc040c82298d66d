package unnamed;

/**
 * Graph node over three providers, built with marker arguments only.
 */
public final class TrioProviderFactory extends BindingProvider {
    /** The marker only picks this constructor. */
    public TrioProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, int kind, Object marker) {
        super(kind, p1, p2, p3);
    }

    /** The markers only pick this constructor. */
    public TrioProviderFactory(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, int kind, Object marker1, Object marker2) {
        super(kind, p1, p2, p3);
    }
}
