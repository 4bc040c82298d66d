package unnamed;

/**
 * Builds the direct metric configuration; off until enabled.
 */
public final class DirectConfigurationsBuilder {
    private boolean enabled;

    public final DirectConfigurationsBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final DirectMetricConfigurations build() {
        return new DirectMetricConfigurations(enabled);
    }
}
