package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Makes the Primes API from the application context, the set of metric services, the Clearcut
 * transmitters Primes is configured with and the crash service's configuration.
 */
public final class PrimesImplementationFactory implements InstanceProvider {
    private final InstanceProvider contextProvider;
    private final InstanceProvider globalStateProvider;
    private final InstanceProvider servicesProvider;
    private final InstanceProvider crashServiceProvider;
    private final InstanceProvider directServiceProvider;
    private final InstanceProvider pairedMetricProvider;
    private final InstanceProvider pairedMetricHandler;
    private final InstanceProvider defaultProvider;
    private final InstanceProvider contextStateProvider;

    public PrimesImplementationFactory(InstanceProvider contextProvider, InstanceProvider globalStateProvider, InstanceProvider servicesProvider,
            InstanceProvider crashServiceProvider, InstanceProvider directServiceProvider, InstanceProvider pairedMetricProvider,
            InstanceProvider pairedMetricHandler, InstanceProvider defaultProvider, InstanceProvider contextStateProvider) {
        this.contextProvider = contextProvider;
        this.globalStateProvider = globalStateProvider;
        this.servicesProvider = servicesProvider;
        this.crashServiceProvider = crashServiceProvider;
        this.directServiceProvider = directServiceProvider;
        this.pairedMetricProvider = pairedMetricProvider;
        this.pairedMetricHandler = pairedMetricHandler;
        this.defaultProvider = defaultProvider;
        this.contextStateProvider = contextStateProvider;
    }

    @Override
    public final Object get() {
        // The crash service's dependencies: 0 those every metric service shares (the first of them
        // the configurations), 3 the crash configurations, 8 whether the crash flag is on.
        ServiceBinding crashService = (ServiceBinding) crashServiceProvider.get();
        Object configurations = ((DeferredService) ((ServiceBinding) crashService.resolve(0)).resolve(0)).get();
        CrashConfigurations crash = (CrashConfigurations) ((InstanceProvider) ((OptionalValue) crashService.resolve(3)).get()).get();
        boolean recordCrashes = crash.enabled && (Boolean) crashService.resolve(8);
        return new MetricDispatcher((Context) contextProvider.get(), (Set<?>) servicesProvider.get(),
                clearcutConfigs((Collection<?>) configurations, new ArrayList<>()), recordCrashes ? crash : null);
    }

    /** Adds to found the Clearcut configurations among the configurations, sets of them included. */
    private static List<ClearcutConfig> clearcutConfigs(Collection<?> configurations, List<ClearcutConfig> found) {
        for (Object configuration : configurations) {
            if (configuration instanceof ClearcutConfig) {
                found.add((ClearcutConfig) configuration);
            } else if (configuration instanceof Collection) {
                clearcutConfigs((Collection<?>) configuration, found);
            }
        }
        return found;
    }
}
