package unnamed;

/**
 * Binds a default to the application context.
 */
public final class ContextBoundProvider extends BindingProvider {
    public ContextBoundProvider(InstanceProvider p1, InstanceProvider p2) {
        super(0, p1, p2);
    }
}
