package unnamed;

/**
 * Whether the metrics recorded in start and stop pairs are on.
 */
public final class PairedMetricConfigurations {
    public final boolean enabled;

    PairedMetricConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static DualConfigurationsBuilder newBuilder() {
        return new DualConfigurationsBuilder();
    }
}
