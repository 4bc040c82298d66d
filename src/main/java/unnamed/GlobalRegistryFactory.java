package unnamed;

/**
 * Graph node for the registry shared by all metric services of the process.
 */
public final class GlobalRegistryFactory extends BindingProvider {
    public static final GlobalRegistryFactory INSTANCE = new GlobalRegistryFactory();

    private GlobalRegistryFactory() {
        super(0);
    }
}
