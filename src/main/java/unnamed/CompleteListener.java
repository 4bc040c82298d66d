package unnamed;

/** Called once a task has completed, whether it succeeded, failed or was canceled. */
public interface CompleteListener {
    void onComplete(ListenableTask task);
}
