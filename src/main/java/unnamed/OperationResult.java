package unnamed;

/**
 * The outcome of an account operation: success (status 1), or a failure (status 2) or a failure
 * worth retrying (status 3), each with the error it failed with.
 */
public class OperationResult {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILURE = 2;
    public static final int STATUS_RETRYABLE_FAILURE = 3;

    public static final OperationResult SUCCESS = new OperationResult(STATUS_SUCCESS, null);

    public final int status;
    /** Null on success. */
    public final Throwable error;

    protected OperationResult(int status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public static OperationResult failure(Throwable error) {
        return new OperationResult(STATUS_FAILURE, error);
    }

    public static OperationResult retryableFailure(Throwable error) {
        return new OperationResult(STATUS_RETRYABLE_FAILURE, error);
    }
}
