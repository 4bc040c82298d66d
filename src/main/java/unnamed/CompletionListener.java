package unnamed;

/**
 * Called once a ListenableTask has completed, whether it succeeded, failed or was canceled.
 */
public interface CompletionListener {
  void onComplete(ListenableTask task);
}
