/*
 * Bundles the executor, scheduler and callbacks map a scheduled sync needs; the constructor only
 * stores them as package-visible fields.
 */
package unnamed;

import java.util.Map;

/** A scheduled thread sync. */
public final class ScheduledSyncTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final SyncScheduler scheduler;
  final Map callbacks;

  ScheduledSyncTask(ThreadStateRpc executor, SyncScheduler scheduler, Map callbacks) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.callbacks = callbacks;
  }
}
