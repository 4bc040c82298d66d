package unnamed;

import java.util.concurrent.Executor;

/** Makes the memory trackers of the memory metrics. */
public final class MemoryFactory {
    public MemoryTracker createTracker(Executor executor, MetricsRecorder recorder, InstanceProvider provider) {
        return new MemoryTracker(executor, recorder, provider);
    }
}
