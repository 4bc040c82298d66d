package unnamed;

/**
 * The one static graph node.
 */
public final class StaticProviders {
    public static final StaticProvider INSTANCE = new StaticProvider();

    private StaticProviders() {
    }
}
