package unnamed;

/**
 * Whether the directly recorded metrics (timers, memory snapshots) are on.
 */
public final class DirectMetricConfigurations {
    public final boolean enabled;

    DirectMetricConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static DirectConfigurationsBuilder newBuilder() {
        return new DirectConfigurationsBuilder();
    }
}
