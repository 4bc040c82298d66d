package unnamed;

/**
 * A binding that falls back to its dependency's default.
 */
public final class FallbackProvider extends BindingProvider {
    public FallbackProvider(InstanceProvider p1) {
        super(0, p1);
    }
}
