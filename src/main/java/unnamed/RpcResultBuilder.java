package unnamed;

/** Collects a failed RpcResult: the error and whether sending again may help. */
public final class RpcResultBuilder {
  public Throwable error;
  private boolean retryable;

  RpcResultBuilder() {}

  public RpcResultBuilder setRetryable(boolean retryable) {
    this.retryable = retryable;
    return this;
  }

  /** A result with no request or response, failed with error. */
  public <Q, R> RpcResult<Q, R> build() {
    return new RpcResult<>(null, null, error, retryable);
  }
}
