package unnamed;

import android.content.Context;

/**
 * Collects what the Primes component is built from; PrimesPlugin checks every part is set.
 */
public final class ComponentBuilder {
    public Context context;
    public ValueSupplier configurationsSupplier;
    public DirectMetricConfigurations directConfigurations;
    public PairedMetricConfigurations pairedConfigurations;
    public CrashConfigurations crashConfigurations;
    public ListenerMetricConfigurations listenerConfigurations;
    public TrackedMetricConfigurations trackedConfigurations;
    public ExtendedMetricConfigurations extendedConfigurations;
    public GlobalMetricConfigurations globalConfigurations;
}
