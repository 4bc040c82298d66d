package unnamed;

import java.util.Map;

/** A call to the notification server for an account. */
public final class AccountRpcTask implements ScheduledTask {
  final ThreadStateRpc executor;
  final Object accounts;
  final Map callbacks;

  AccountRpcTask(ThreadStateRpc executor, Object accounts, Map callbacks) {
    this.executor = executor;
    this.accounts = accounts;
    this.callbacks = callbacks;
  }
}
