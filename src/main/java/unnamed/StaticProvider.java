package unnamed;

/**
 * Graph node for the bindings that need nothing but the process itself.
 */
public final class StaticProvider extends BindingProvider {
    StaticProvider() {
        super(0);
    }
}
