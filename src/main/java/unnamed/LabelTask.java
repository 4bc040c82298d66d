package unnamed;

/**
 * A Primes call on a label: kind 2 snapshots memory, 3 starts a timer, 4 stops it and records the
 * span, 5 cancels it.
 */
public final class LabelTask implements Runnable {
    private final MetricEvent label;
    private final int kind;

    public LabelTask(MetricEvent label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MetricDispatcher primes = MetricDispatcher.getInstance();
        switch (kind) {
            case 2:
                primes.recordMemory(label, null);
                return;
            case 3:
                primes.startTimer(label);
                return;
            case 4:
                primes.stopTimer(label, null);
                return;
            default:
                primes.cancelTimer(label);
        }
    }
}
