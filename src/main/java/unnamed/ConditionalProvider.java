package unnamed;

/**
 * A binding present only when its optional dependency is.
 */
public final class ConditionalProvider extends BindingProvider {
    public ConditionalProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
