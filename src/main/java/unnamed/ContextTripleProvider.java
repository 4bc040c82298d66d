package unnamed;

/**
 * Graph node over the context, the common state and the context binding.
 */
public final class ContextTripleProvider extends BindingProvider {
    public ContextTripleProvider(InstanceProvider p1, InstanceProvider p2, InstanceProvider p3) {
        super(0, p1, p2, p3);
    }
}
