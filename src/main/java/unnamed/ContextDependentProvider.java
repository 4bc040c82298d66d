package unnamed;

/**
 * A value that depends on the application context only.
 */
public final class ContextDependentProvider extends BindingProvider {
    public ContextDependentProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
