/*
 * Holds one immutable flag for whether tracked metrics are on, with a factory for new
 * configuration builders.
 */
package unnamed;

/**
 * Whether the tracked metrics are on.
 */
public final class TrackedMetricConfigurations {
    public final boolean enabled;

    TrackedMetricConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static ConfigurationsBuilder newBuilder() {
        return new ConfigurationsBuilder();
    }
}
