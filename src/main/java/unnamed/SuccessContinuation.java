package unnamed;

/** Runs once a task succeeded, with its result, and gives the task that follows. */
public interface SuccessContinuation {
    ListenableTask then(Object result) throws Exception;
}
