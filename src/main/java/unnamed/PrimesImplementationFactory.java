package unnamed;

import android.content.Context;

import java.util.Set;

/**
 * Makes the Primes API from the application context and the set of metric services.
 */
public final class PrimesImplementationFactory implements ValueProvider {
    private final ValueProvider contextProvider;
    private final ValueProvider globalStateProvider;
    private final ValueProvider servicesProvider;
    private final ValueProvider crashServiceProvider;
    private final ValueProvider directServiceProvider;
    private final ValueProvider pairedMetricProvider;
    private final ValueProvider pairedMetricHandler;
    private final ValueProvider defaultProvider;
    private final ValueProvider contextStateProvider;

    public PrimesImplementationFactory(ValueProvider contextProvider, ValueProvider globalStateProvider, ValueProvider servicesProvider,
            ValueProvider crashServiceProvider, ValueProvider directServiceProvider, ValueProvider pairedMetricProvider,
            ValueProvider pairedMetricHandler, ValueProvider defaultProvider, ValueProvider contextStateProvider) {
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
