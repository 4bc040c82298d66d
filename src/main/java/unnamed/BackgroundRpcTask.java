package unnamed;

import java.util.Map;

/** A call to the notification server run in the background. */
public final class BackgroundRpcTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final Map callbacks;

  BackgroundRpcTask(ThreadStateRpc executor, Map callbacks) {
    this.executor = executor;
    this.callbacks = callbacks;
  }
}
