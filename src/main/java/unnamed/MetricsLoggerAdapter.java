/*
 * Forwards every StatusLogger call to its owner's recordMemory with a null metric name, keeping
 * the kind and the activity name.
 */
package unnamed;

public final class MetricsLoggerAdapter implements StatusLogger {

    public final MemoryMetricsRecorder owner;

    public MetricsLoggerAdapter(final MemoryMetricsRecorder owner) {
        this.owner = owner;
    }

    @Override
    public final void log(int kind, String activityName) {
        owner.recordMemory(null, kind, activityName);
    }
}
