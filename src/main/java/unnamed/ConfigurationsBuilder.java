/*
 * A mutable builder whose setters store flags and return this for chaining. Each build method
 * reads the flags as they are at that moment, so it must be called after the setters it depends
 * on.
 */
package unnamed;

/**
 * Builds the crash, tracked and global configurations. Everything is off until enabled.
 */
public final class ConfigurationsBuilder {
    /**
     * Set directly by the caller and passed into every CrashConfigurations that buildCrash makes;
     * null unless assigned.
     */
    public InstanceProvider metricExtensionProvider;
    private boolean enabled;
    private boolean crashEnabled;
    private boolean trackedEnabled;

    public final ConfigurationsBuilder setCrashEnabled(boolean enabled) {
        this.crashEnabled = enabled;
        return this;
    }

    public final ConfigurationsBuilder setTrackedEnabled(boolean enabled) {
        this.trackedEnabled = enabled;
        return this;
    }

    public final CrashConfigurations buildCrash() {
        return new CrashConfigurations(crashEnabled, metricExtensionProvider);
    }

    public final TrackedMetricConfigurations buildTracked() {
        return new TrackedMetricConfigurations(trackedEnabled);
    }

    public final GlobalMetricConfigurations buildGlobal() {
        return new GlobalMetricConfigurations(enabled);
    }
}
