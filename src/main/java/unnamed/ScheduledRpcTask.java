package unnamed;

import java.util.Map;

/** A scheduled call to the notification server. */
public final class ScheduledRpcTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final Map callbacks;

  ScheduledRpcTask(ThreadStateRpc executor, Map callbacks) {
    this.executor = executor;
    this.callbacks = callbacks;
  }
}
