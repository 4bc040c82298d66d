package unnamed;

/**
 * Takes one memory snapshot for the recorder. The snapshot is named after the metric when there
 * is one, else after the activity whose lifecycle step (the kind) triggered it.
 */
public final class MemoryRecordTask implements Runnable {
    private final MemoryMetricsRecorder recorder;
    private final int kind;
    private final String metricName;
    private final String activityName;

    public MemoryRecordTask(MemoryMetricsRecorder recorder, int kind, String metricName, String activityName) {
        this.recorder = recorder;
        this.kind = kind;
        this.metricName = metricName;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        String name = metricName != null ? metricName : activityName + " (" + kind + ")";
        MetricDispatcher.getInstance().recordMemory(new MetricEvent(name), null);
    }
}
