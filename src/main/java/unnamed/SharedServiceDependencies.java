package unnamed;

/**
 * The dependencies every metric service shares: configurations, recorder state, global state, recorder, fallback and registry.
 */
public final class SharedServiceDependencies extends BindingProvider {
    public SharedServiceDependencies(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4, InstanceProvider p5, InstanceProvider p6) {
        super(0, p1, p2, p3, p4, p5, p6);
    }
}
