/*
 * When an activity is destroyed, logs its simple class name and cancels the shared manager's
 * timeouts. It then schedules a task for that name ten seconds later.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

final class ActivityStoppedListener implements ActivityDestroyedListener {
    final DelayedWorkExecutor scheduler;
    final ActivityTimeoutManager state;

    @Override
    public final void onActivityDestroyed(Activity activity) {
        String activityName = activity.getClass().getSimpleName();
        state.logger.log(4, activityName);
        state.cancelTimeouts();
        // The new future goes into the shared state only after cancelTimeouts has run.
        state.activityTimeout = scheduler.schedule(new TaskRunnable4(this, activityName, 0), 10L, TimeUnit.SECONDS);
    }

    public ActivityStoppedListener(final ActivityTimeoutManager state, DelayedWorkExecutor scheduler) {
        this.state = state;
        this.scheduler = scheduler;
    }
}
