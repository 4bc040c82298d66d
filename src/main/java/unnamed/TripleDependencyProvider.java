package unnamed;

/**
 * Graph node over the common state, a default and the context.
 */
public final class TripleDependencyProvider extends BindingProvider {
    public TripleDependencyProvider(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3) {
        super(0, p1, p2, p3);
    }
}
