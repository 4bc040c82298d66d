package unnamed;

/**
 * Whether crashes are recorded, and where the extension attached to a crash comes from.
 */
public final class CrashConfigurations {
    public final boolean enabled;
    /** Gives the extension Dart last set for crashes; its value may be null. */
    public final InstanceProvider metricExtensionProvider;

    CrashConfigurations(boolean enabled, InstanceProvider metricExtensionProvider) {
        this.enabled = enabled;
        this.metricExtensionProvider = metricExtensionProvider;
    }

    public static ConfigurationsBuilder newBuilder() {
        return new ConfigurationsBuilder();
    }
}
