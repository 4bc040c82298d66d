package unnamed;

/**
 * A binding over a scoped value.
 */
public final class ScopedValueProvider extends BindingProvider {
    public ScopedValueProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
