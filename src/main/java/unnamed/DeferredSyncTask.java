package unnamed;

import java.util.Map;

/** A thread sync deferred until the device is idle. */
public final class DeferredSyncTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final SyncScheduler scheduler;
  final Map callbacks;

  DeferredSyncTask(ThreadStateRpc executor, SyncScheduler scheduler, Map callbacks) {
    this.executor = executor;
    this.scheduler = scheduler;
    this.callbacks = callbacks;
  }
}
