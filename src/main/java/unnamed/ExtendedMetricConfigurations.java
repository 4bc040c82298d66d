/*
 * Holds one flag for the extended metrics, which is fixed at construction from within this
 * package.
 */
package unnamed;

/**
 * Whether the extended metrics are on.
 */
public final class ExtendedMetricConfigurations {
    public final boolean enabled;

    ExtendedMetricConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static DualConfigurationsBuilder newBuilder() {
        return new DualConfigurationsBuilder();
    }
}
