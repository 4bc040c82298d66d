package unnamed;

/**
 * Records a span Dart measured, from its start and end in milliseconds.
 */
public final class DurationTask implements Runnable {
    private final MetricEvent label;
    private final Number startMs;
    private final Number endMs;
    private final MetricExtension extension;
    private final int kind;

    public DurationTask(MetricEvent label, Number startMs, Number endMs, MetricExtension extension, int kind) {
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
        this.extension = extension;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // longValue() drops any fraction.
        MetricDispatcher.getInstance().record(label, startMs.longValue(), endMs.longValue(), extension);
    }
}
