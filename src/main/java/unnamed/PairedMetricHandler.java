package unnamed;

/**
 * Handles paired metrics through their configuration, recorder, link and service.
 */
public final class PairedMetricHandler extends BindingProvider {
    public PairedMetricHandler(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4) {
        super(0, p1, p2, p3, p4);
    }
}
