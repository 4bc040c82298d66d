package unnamed;

/**
 * Provides the paired metric service from its configuration, recorder, link and service.
 */
public final class PairedMetricProvider extends BindingProvider {
    public PairedMetricProvider(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4) {
        super(0, p1, p2, p3, p4);
    }
}
