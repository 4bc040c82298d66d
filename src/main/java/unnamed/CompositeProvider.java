package unnamed;

/**
 * Graph node combining context information, a context value, the common state and the listener configuration.
 */
public final class CompositeProvider extends BindingProvider {
    public CompositeProvider(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3, InstanceProvider p4) {
        super(0, p1, p2, p3, p4);
    }
}
