package unnamed;

import java.util.Map;

/** Makes the supplier of the payload handlers, keyed by the payload version they handle. */
final class PayloadDispatcherFactory implements InstanceProvider<ValueSupplier> {
  private final InstanceProvider rpcExecutor;
  private final InstanceProvider lifecycle;
  private final InstanceProvider threadUpdater;
  private final InstanceProvider<Map<Integer, PayloadHandler>> handlers;

  PayloadDispatcherFactory(InstanceProvider rpcExecutor, InstanceProvider lifecycle,
      InstanceProvider threadUpdater, InstanceProvider<Map<Integer, PayloadHandler>> handlers) {
    this.rpcExecutor = rpcExecutor;
    this.lifecycle = lifecycle;
    this.threadUpdater = threadUpdater;
    this.handlers = handlers;
  }

  /**
   * Reads only the handlers. The other inputs lead back to the task dispatcher, which in turn
   * needs this supplier, so getting them here would never end.
   */
  @Override
  public ValueSupplier get() {
    Map<Integer, PayloadHandler> byVersion = handlers.get();
    return () -> byVersion;
  }
}
