package unnamed;

/**
 * A metric's configuration as the samplers read it.
 */
public interface ConfigurationValue {
    boolean isEnabled();

    int getRateLimitPerSecond();

    /** Share of events recorded, from 0 to 1; all of them unless a configuration says less. */
    default float getRate() {
        return 1.0f;
    }
}
