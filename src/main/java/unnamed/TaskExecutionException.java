package unnamed;

/** Wraps the failure of a task's continuation; its cause is the failure. */
public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
