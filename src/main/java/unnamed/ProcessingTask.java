package unnamed;

import android.os.SystemClock;

/**
 * Posted to the main thread at the end of Application.onCreate; records when the main thread got
 * to it. An activity created before then means the process was started to show that activity.
 */
public final class ProcessingTask implements Runnable {
    private final StartupMetrics metrics;
    private final int taskId;

    public ProcessingTask(StartupMetrics metrics, int taskId) {
        this.metrics = metrics;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        if (metrics.firstMainThreadTaskTimeMs == 0L) {
            metrics.firstMainThreadTaskTimeMs = SystemClock.elapsedRealtime();
            metrics.timingFlags.mainThreadTaskRecorded = true;
        }
    }

    @Override
    public final String toString() {
        return "ProcessingTask(" + taskId + ")";
    }
}
