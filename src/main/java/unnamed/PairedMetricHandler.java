package unnamed;

/**
 * Handles paired metrics through their configuration, recorder, link and service.
 */
public final class PairedMetricHandler extends BindingProvider {
    public PairedMetricHandler(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4) {
        super(0, p1, p2, p3, p4);
    }
}
