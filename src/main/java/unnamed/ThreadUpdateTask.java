/*
 * Keeps the five collaborators passed to its package-private constructor in final fields for the
 * scheduled pull; updateHelper is held only as an Object.
 */
package unnamed;

/** Pulls thread updates from the notification server on its schedule. */
public final class ThreadUpdateTask implements ScheduledTask {
  final SyncScheduler syncScheduler;
  final ConfigStore configStore;
  final Object updateHelper;
  final WorkScheduler workScheduler;
  final FutureUtils futureUtils;

  ThreadUpdateTask(SyncScheduler syncScheduler, ConfigStore configStore, Object updateHelper, WorkScheduler workScheduler, FutureUtils futureUtils) {
    this.syncScheduler = syncScheduler;
    this.configStore = configStore;
    this.updateHelper = updateHelper;
    this.workScheduler = workScheduler;
    this.futureUtils = futureUtils;
  }
}
