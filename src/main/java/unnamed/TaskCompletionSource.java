package unnamed;

/**
 * The producer side of a ListenableTask: completes {@link #task} once. The set methods throw
 * IllegalStateException when the task is already complete; the trySet methods return false.
 */
public class TaskCompletionSource<TResult> {
  public final ListenableTask<TResult> task = new ListenableTask<>();

  public TaskCompletionSource() {}

  public final ListenableTask<TResult> getTask() {
    return task;
  }

  public final void setResult(TResult result) {
    if (!task.trySetResult(result)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public final boolean trySetResult(TResult result) {
    return task.trySetResult(result);
  }

  public final void setException(Exception exception) {
    if (!task.trySetException(exception)) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  public final boolean trySetException(Exception exception) {
    return task.trySetException(exception);
  }

  public final boolean trySetCanceled() {
    return task.trySetCanceled();
  }
}
