package unnamed;

/**
 * A binding over a value computed once.
 */
public final class MemoizedValueProvider extends BindingProvider {
    public MemoizedValueProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
