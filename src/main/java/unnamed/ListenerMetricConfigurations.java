package unnamed;

/**
 * Whether the metrics recorded by lifecycle listeners are on.
 */
public final class ListenerMetricConfigurations {
    public final boolean enabled;

    ListenerMetricConfigurations(boolean enabled) {
        this.enabled = enabled;
    }

    public static ListenerConfigurationsBuilder newBuilder() {
        return new ListenerConfigurationsBuilder();
    }
}
