/*
 * When an activity saves its state, logs its simple name, cancels the manager's pending timeouts
 * and schedules a new task to run ten seconds later.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

final class ActivitySaveStateListener implements SaveStateListener {
    final DelayedWorkExecutor scheduler;
    final ActivityTimeoutManager state;

    @Override
    public final void onActivitySaveInstanceState(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        state.logger.log(3, activityName);
        // Cancelled before scheduling, so the task stored next in resumeTimeout replaces the
        // earlier ones.
        state.cancelTimeouts();
        state.resumeTimeout = scheduler.schedule(new TaskRunnable4(this, activityName, 1), 10L, TimeUnit.SECONDS);
    }

    public ActivitySaveStateListener(final ActivityTimeoutManager state, DelayedWorkExecutor scheduler) {
        this.state = state;
        this.scheduler = scheduler;
    }
}
