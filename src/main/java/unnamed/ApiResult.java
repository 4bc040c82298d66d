package unnamed;

/**
 * How a preferences API call ended: status 1 is success, 2 a failure and 3 a failure that may go
 * away when tried again; error is the cause of a failure.
 */
public final class ApiResult {
  public static final ApiResult SUCCESS = new ApiResult(1, null);

  public final int status;
  public final Throwable error;

  private ApiResult(int status, Throwable error) {
    this.status = status;
    this.error = error;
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
