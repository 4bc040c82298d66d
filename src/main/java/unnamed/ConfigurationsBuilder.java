package unnamed;

/**
 * Builds the crash, tracked and global configurations. Everything is off until enabled.
 */
public final class ConfigurationsBuilder {
    public InstanceProvider metricExtensionProvider;
    private boolean enabled;

    public final ConfigurationsBuilder setCrashEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final ConfigurationsBuilder setTrackedEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final CrashConfigurations buildCrash() {
        return new CrashConfigurations(enabled, metricExtensionProvider);
    }

    public final TrackedMetricConfigurations buildTracked() {
        return new TrackedMetricConfigurations(enabled);
    }

    public final GlobalMetricConfigurations buildGlobal() {
        return new GlobalMetricConfigurations(enabled);
    }
}
