package unnamed;

/**
 * How a preferences API call ended, the preferences API's name for an {@link OperationResult}:
 * status 1 is success, 2 a failure and 3 a failure that may go away when tried again; error is the
 * cause of a failure.
 */
public final class ApiResult extends OperationResult {
  public static final ApiResult SUCCESS = new ApiResult(1, null);

  private ApiResult(int status, Throwable error) {
    super(status, error);
  }

  public static ApiResult failure(Throwable error) {
    return new ApiResult(2, error);
  }

  public static ApiResult retryableFailure(Throwable error) {
    return new ApiResult(3, error);
  }

  @Override
  public String toString() {
    return "ApiResult{status=" + status + ", error=" + error + "}";
  }
}
