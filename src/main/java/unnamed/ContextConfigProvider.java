package unnamed;

/**
 * A configuration read together with the application context.
 */
public final class ContextConfigProvider extends BindingProvider {
    public ContextConfigProvider(InstanceProvider p1, InstanceProvider p2) {
        super(0, p1, p2);
    }
}
