package unnamed;

/**
 * Provides the paired metric service from its configuration, recorder, link and service.
 */
public final class PairedMetricProvider extends BindingProvider {
    public PairedMetricProvider(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4) {
        super(0, p1, p2, p3, p4);
    }
}
