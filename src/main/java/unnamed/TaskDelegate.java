package unnamed;

/**
 * Completes a continuation's result task: with the continuation's failure, or with the outcome
 * of the task the continuation returned, which it listens to.
 */
public final class TaskDelegate implements SuccessListener, FailureListener, CanceledListener {
    /** The continuation. */
    public final Object listener;
    public final TaskImpl resultTask;

    public TaskDelegate(Object listener, TaskImpl resultTask) {
        this.listener = listener;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.trySetResult(result);
    }

    public void setException(Exception e) {
        resultTask.trySetException(e);
    }

    public void cancel() {
        resultTask.trySetCancelled();
    }

    @Override
    public void onFailure(Exception e) {
        setException(e);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
