package unnamed;

import com.google.android.libraries.notifications.executor.impl.basic.ChimeExecutorApiService;

/**
 * Runs after a queued notification task finished (kind 12): once no task waits any more, the
 * task service that ran it stops.
 */
public final class FollowUpTask implements Runnable {
    private final TaskRunnable3 finished;
    private final int kind;

    public FollowUpTask(TaskRunnable3 finished, int kind) {
        this.finished = finished;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                if (ChimeExecutorApiService.tasks.isEmpty()) {
                    ((ChimeExecutorApiService) finished.third).stopSelf();
                }
                return;
        }
    }
}
