/*
 * Carries the RPC executor, scheduler and callback map a delayed thread sync needs, each fixed at
 * construction.
 */
package unnamed;

import java.util.Map;

/** A thread sync run after a delay. */
public final class DelayedSyncTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final SyncScheduler scheduler;
  final Map callbacks;

  DelayedSyncTask(ThreadStateRpc executor, SyncScheduler scheduler, Map callbacks) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.callbacks = callbacks;
  }
}
