package unnamed;

/**
 * Gives the current configuration of a metric recorder; it may change between calls.
 */
public interface MetricsRecorder {
    Object get();
}
