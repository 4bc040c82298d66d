/*
 * Holds the executor, scheduler and callback map passed to the constructor; nothing here reads or
 * changes them after construction.
 */
package unnamed;

import java.util.Map;

/** A thread sync retried after a failure. */
public final class RetrySyncTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final SyncScheduler scheduler;
  final Map callbacks;

  RetrySyncTask(ThreadStateRpc executor, SyncScheduler scheduler, Map callbacks) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.callbacks = callbacks;
  }
}
