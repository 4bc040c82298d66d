package unnamed;

/**
 * A binding derived from the common state.
 */
public final class DerivedValueProvider extends BindingProvider {
    public DerivedValueProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
