package unnamed;

/**
 * A value taken from the application context.
 */
public final class ContextValueProvider extends BindingProvider {
    public ContextValueProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
