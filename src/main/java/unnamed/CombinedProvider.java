package unnamed;

/**
 * Graph node combining two defaults with the paired recorder.
 */
public final class CombinedProvider extends BindingProvider {
    public CombinedProvider(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3) {
        super(0, p1, p2, p3);
    }
}
