package unnamed;

/**
 * Graph node for the state shared by all metric services of the process.
 */
public final class GlobalStateFactory extends BindingProvider {
    public static final GlobalStateFactory INSTANCE = new GlobalStateFactory();

    private GlobalStateFactory() {
        super(0);
    }
}
