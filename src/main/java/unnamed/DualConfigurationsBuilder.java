package unnamed;

/**
 * Builds the paired and the extended configurations. Everything is off until enabled.
 */
public final class DualConfigurationsBuilder {
    private boolean enabled;
    private boolean extendedEnabled;

    public final DualConfigurationsBuilder setPairedEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final DualConfigurationsBuilder setExtendedEnabled(boolean enabled) {
        this.extendedEnabled = enabled;
        return this;
    }

    /** The extended metrics have no setting besides being on, so the defaults change nothing. */
    public final DualConfigurationsBuilder applyExtendedDefaults() {
        return this;
    }

    public final PairedMetricConfigurations buildPaired() {
        return new PairedMetricConfigurations(enabled);
    }

    public final ExtendedMetricConfigurations buildExtended() {
        return new ExtendedMetricConfigurations(extendedEnabled);
    }
}
