package unnamed;

import java.util.Map;

/** A periodic call to the notification server. */
public final class PeriodicRpcTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final Map callbacks;

  PeriodicRpcTask(ThreadStateRpc executor, Map callbacks) {
    this.executor = executor;
    this.callbacks = callbacks;
  }
}
