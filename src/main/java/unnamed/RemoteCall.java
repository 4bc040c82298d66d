package unnamed;

/**
 * One call to a connected service. client is the connected BaseClient; taskSource is the
 * TaskCompletionSource that the call, or the callback it hands the service, completes.
 */
public interface RemoteCall {
  void execute(Object client, Object taskSource);
}
