package unnamed;

/** Runs once a task completed, however, and gives the continuation's result. */
public interface OnContinuationSuccessListener {
    Object then(ListenableTask task) throws Exception;
}
