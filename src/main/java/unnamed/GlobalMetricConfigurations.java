/*
 * Holds the single enabled flag, fixed at construction; newBuilder returns a fresh
 * ConfigurationsBuilder on each call.
 */
package unnamed;

/**
 * Settings that apply to every metric.
 */
public final class GlobalMetricConfigurations {
    public final boolean enabled;

    GlobalMetricConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static ConfigurationsBuilder newBuilder() {
        return new ConfigurationsBuilder();
    }
}
