package unnamed;

/**
 * The configured Primes: prepare, then start its API once.
 */
public final class PrimesInstance {
    public final MetricDispatcher api;

    public PrimesInstance(MetricDispatcher api) {
        this.api = api;
    }
}
