package unnamed;

/**
 * The dependencies every metric service shares: configurations, recorder state, global state, recorder, fallback and registry.
 */
public final class SharedServiceDependencies extends BindingProvider {
    public SharedServiceDependencies(ValueProvider p1, ValueProvider p2, ValueProvider p3, ValueProvider p4, ValueProvider p5, ValueProvider p6) {
        super(0, p1, p2, p3, p4, p5, p6);
    }
}
