/*
 * Runnable that reports one startup interval. run passes the label, the process start unwrapped to
 * a Long, the captured time and the extension to the shared MetricDispatcher.
 */
package unnamed;

/**
 * Records the time from process start to a moment Dart chose.
 */
public final class StartupTimerTask implements Runnable {
    private final MetricEvent label;
    /** Elapsed-realtime milliseconds at process start. */
    private final OptionalValue processStart;
    /**
     * Elapsed-realtime milliseconds at the moment Dart chose, fixed at construction so a late run
     * does not shift it.
     */
    private final long elapsedRealtime;
    private final MetricExtension extension;
    private final int kind;

    public StartupTimerTask(MetricEvent label, OptionalValue processStart, long elapsedRealtime, MetricExtension extension, int kind) {
        this.label = label;
        this.processStart = processStart;
        this.elapsedRealtime = elapsedRealtime;
        this.extension = extension;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MetricDispatcher.getInstance().recordStartup(label, (Long) processStart.get(), elapsedRealtime, extension);
    }
}
