/*
 * Holds the StatusLogger that activity lifecycle listeners report through, plus two pending
 * timeout futures. The constructor starts with the shared no-op logger and registers a save-state
 * listener and a stopped listener, each given this instance and the scheduler.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ActivityTimeoutManager {
    public ScheduledFuture<?> activityTimeout;
    public volatile StatusLogger logger;
    private static final StatusLogger noOpLogger = NoOpLogger.INSTANCE;
    public ScheduledFuture<?> resumeTimeout;

    public ActivityTimeoutManager(final LifecycleListenerRegistry registry, DelayedWorkExecutor scheduler) {
        logger = noOpLogger;
        registry.register(new ActivitySaveStateListener(this, scheduler));
        registry.register(new ActivityStoppedListener(this, scheduler));
    }

    /**
     * Cancels each pending timeout with interruption allowed and then clears its field. A null
     * field is skipped, so repeated calls are harmless.
     */
    public final void cancelTimeouts() {
        ScheduledFuture<?> future = this.activityTimeout;
        if (future != null) {
            future.cancel(true);
            this.activityTimeout = null;
        }
        future = this.resumeTimeout;
        if (future != null) {
            future.cancel(true);
            this.resumeTimeout = null;
        }
    }
}
