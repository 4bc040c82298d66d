package unnamed;

/**
 * A configuration read together with the application context.
 */
public final class ContextConfigProvider extends BindingProvider {
    public ContextConfigProvider(ValueProvider p1, ValueProvider p2) {
        super(0, p1, p2);
    }
}
