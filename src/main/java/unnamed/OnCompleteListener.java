package unnamed;

/** Called once a task has completed, whether it succeeded, failed or was canceled. */
public interface OnCompleteListener<TResult> {
    void onComplete(ListenableTask<TResult> task);
}
