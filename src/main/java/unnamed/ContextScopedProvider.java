package unnamed;

/**
 * A value scoped to the application context.
 */
public final class ContextScopedProvider extends BindingProvider {
    public ContextScopedProvider(ValueProvider p1, ValueProvider p2) {
        super(0, p1, p2);
    }
}
