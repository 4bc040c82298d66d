/*
 * Keeps the config store, thread-state RPC executor and task dispatcher it is built with; the
 * listener interface it implements declares no methods, so nothing here runs.
 */
package unnamed;

/** Passes registration outcomes on to the scheduled tasks. */
public final class RegistrationEventDispatcher implements RegistrationEventListener {
  final ConfigStore configStore;
  final ThreadStateRpc rpcExecutor;
  final TaskDispatcher dispatcher;

  RegistrationEventDispatcher(ConfigStore configStore, ThreadStateRpc rpcExecutor, TaskDispatcher dispatcher) {
    this.configStore = configStore;
    this.rpcExecutor = rpcExecutor;
    this.dispatcher = dispatcher;
  }
}
