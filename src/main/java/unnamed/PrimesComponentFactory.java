package unnamed;

/**
 * Entry to the Primes component: its builder, and the provider of a value that is absent.
 */
public final class PrimesComponentFactory {
    /** Gives an absent optional, for bindings the app does not supply. */
    public static final InstanceProvider DEFAULT_PROVIDER = FixedInstanceProvider.of(AbsentValue.INSTANCE);

    private PrimesComponentFactory() {
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }
}
