package unnamed;

/**
 * Process-wide startup timestamps, in SystemClock.elapsedRealtime milliseconds. Zero means the
 * point has not been recorded yet.
 */
public final class StartupMetrics {
    public static final StartupMetrics instance = new StartupMetrics();

    public long appStartTimeMs;
    public long appCreateTimeMs;
    /** When the main thread first ran a task posted at the end of Application.onCreate. */
    public long firstMainThreadTaskTimeMs;
    public long firstActivityCreateTimeMs;
    public long firstActivityStartTimeMs;
    public long firstActivityResumeTimeMs;
    public final TimingFlags timingFlags = new TimingFlags();

    private StartupMetrics() {
    }

    /** Which of the timestamps have been recorded. */
    public static final class TimingFlags {
        public boolean startRecorded;
        public boolean createRecorded;
        public boolean mainThreadTaskRecorded;
        public boolean activityCreateRecorded;
        public boolean activityStartRecorded;
        public boolean activityResumeRecorded;
    }
}
