package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Makes the Primes API from the application context and the set of metric services.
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
        return new MetricDispatcher((Context) contextProvider.get(), (Set<?>) servicesProvider.get());
    }
}
