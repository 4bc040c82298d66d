package unnamed;

/**
 * Builds the listener metric configuration; off until enabled.
 */
public final class ListenerConfigurationsBuilder {
    private boolean enabled;

    public final ListenerConfigurationsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ListenerMetricConfigurations build() {
        return new ListenerMetricConfigurations(enabled);
    }
}
