package unnamed;

/** Tasks that are complete from the start, under the names some callers use (see TaskUtils). */
public final class TaskResults {
    private TaskResults() {}

    public static <T> ListenableTask<T> completed(T result) {
        return TaskUtils.forResult(result);
    }

    public static <T> ListenableTask<T> failed(Exception exception) {
        return TaskUtils.forException(exception);
    }
}
