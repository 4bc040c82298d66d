package unnamed;

/**
 * A value scoped to the application context.
 */
public final class ContextScopedProvider extends BindingProvider {
    public ContextScopedProvider(InstanceProvider p1, InstanceProvider p2) {
        super(0, p1, p2);
    }
}
