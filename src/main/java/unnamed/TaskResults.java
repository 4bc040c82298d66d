package unnamed;

/** Tasks that are complete from the start. */
public final class TaskResults {
    private TaskResults() {}

    public static <T> ListenableTask<T> completed(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.task;
    }

    public static <T> ListenableTask<T> failed(Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(exception);
        return source.task;
    }
}
