package unnamed;

/**
 * A binding over a value shared by the metric services.
 */
public final class SharedValueProvider extends BindingProvider {
    public SharedValueProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
