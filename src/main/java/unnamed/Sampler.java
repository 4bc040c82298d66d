package unnamed;

/**
 * Decides which metric events are recorded: while enabled, at the configured rate through the
 * strategy made from the sampling parameters.
 */
public final class Sampler {
    public static final FluentLogger logger = FluentLogger.forName("com/google/android/libraries/performance/primes/sampling/Sampler");

    public boolean enabled;
    public SamplingRate samplingRate;
    /** Made by the StrategyFactory from the sampling parameters; null until then. */
    public Object strategy;
}
