package unnamed;

/**
 * Connects the APIs of Play services an app uses and runs the calls queued on it once connected.
 */
public abstract class GoogleApiClient {
  /** Queues call, whose outcome it later sets, and returns it. */
  public abstract <T extends PendingResult> T enqueue(T call);
}
