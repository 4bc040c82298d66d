package unnamed;

/**
 * Binds a default to the application context.
 */
public final class ContextBoundProvider extends BindingProvider {
    public ContextBoundProvider(ValueProvider p1, ValueProvider p2) {
        super(0, p1, p2);
    }
}
