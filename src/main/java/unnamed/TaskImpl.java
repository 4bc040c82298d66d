package unnamed;

/** The result task of a continuation, completed once by whoever gets there first. */
public final class TaskImpl {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public volatile boolean canceled;

    public boolean trySetResult(Object result) {
        return source.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return source.trySetException(e);
    }

    public boolean trySetCancelled() {
        if (source.trySetCanceled()) {
            canceled = true;
            return true;
        }
        return false;
    }
}
