package unnamed;

/**
 * Told the outcome of a future once it is done: its value, or the failure it ended with.
 */
public interface FutureOutcomeCallback<V> {
  void onSuccess(V result);

  void onFailure(Throwable t);
}
