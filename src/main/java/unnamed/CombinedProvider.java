package unnamed;

/**
 * Graph node combining two defaults with the paired recorder.
 */
public final class CombinedProvider extends BindingProvider {
    public CombinedProvider(ValueProvider p1, ValueProvider p2, ValueProvider p3) {
        super(0, p1, p2, p3);
    }
}
