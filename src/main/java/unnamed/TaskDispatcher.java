/*
 * Holds the application context, a work scheduler, a sync scheduler and eight scheduled tasks:
 * four named for RPC work and four for sync work. Each is passed once to the package-private
 * constructor and kept in a final field that code in the package reads directly. Nothing here runs
 * a task or chooses one.
 */
package unnamed;

import android.content.Context;

/** Dispatches the library's scheduled tasks by their job. */
public final class TaskDispatcher {
  final Context context;
  final WorkScheduler workScheduler;
  final SyncScheduler syncScheduler;
  final ScheduledTask scheduledRpcTask;
  final ScheduledTask accountRpcTask;
  final ScheduledTask periodicRpcTask;
  final ScheduledTask backgroundRpcTask;
  final ScheduledTask scheduledSyncTask;
  final ScheduledTask retrySyncTask;
  final ScheduledTask delayedSyncTask;
  final ScheduledTask deferredSyncTask;

  /**
   * All eight ScheduledTask parameters share one type, so passing two of them in swapped order
   * still compiles; callers must follow the order of the fields.
   */
  TaskDispatcher(Context context, WorkScheduler workScheduler, SyncScheduler syncScheduler, ScheduledTask scheduledRpcTask, ScheduledTask accountRpcTask, ScheduledTask periodicRpcTask, ScheduledTask backgroundRpcTask, ScheduledTask scheduledSyncTask, ScheduledTask retrySyncTask, ScheduledTask delayedSyncTask, ScheduledTask deferredSyncTask) {
    this.context = context;
    this.workScheduler = workScheduler;
    this.syncScheduler = syncScheduler;
    this.scheduledRpcTask = scheduledRpcTask;
    this.accountRpcTask = accountRpcTask;
    this.periodicRpcTask = periodicRpcTask;
    this.backgroundRpcTask = backgroundRpcTask;
    this.scheduledSyncTask = scheduledSyncTask;
    this.retrySyncTask = retrySyncTask;
    this.delayedSyncTask = delayedSyncTask;
    this.deferredSyncTask = deferredSyncTask;
  }
}
