package unnamed;

import java.util.concurrent.Executor;

/**
 * Keeps what memory snapshots are taken with: the executor they run on, the recorder whose
 * configuration applies and the provider of the values they read.
 */
public final class MemoryTracker {
    final Executor executor;
    final MetricsRecorder recorder;
    final InstanceProvider provider;

    public MemoryTracker(Executor executor, MetricsRecorder recorder, InstanceProvider provider) {
        this.executor = executor;
        this.recorder = recorder;
        this.provider = provider;
    }
}
