package unnamed;

/**
 * The outcome of one call to the notification server: the request sent and either the response
 * or the error, with whether sending again may help.
 */
public final class RpcResult<Q, R> {
  public final Q request;
  public final R response;
  public final Throwable error;
  public final boolean isRetryable;

  public RpcResult(Q request, R response, Throwable error, boolean isRetryable) {
    this.request = request;
    this.response = response;
    this.error = error;
    this.isRetryable = isRetryable;
  }

  /** A successful result. */
  public static <Q, R> RpcResult<Q, R> of(Q request, R response) {
    return new RpcResult<>(request, response, null, false);
  }

  /**
   * The result of a call the server answered: successful with the response, or failed with the
   * error the call met, which sending again may overcome.
   */
  public static <Q, R> RpcResult<Q, R> of(Q request, ServerReply<R> reply) {
    return new RpcResult<>(request, reply.response, reply.error, reply.error != null);
  }

  public static RpcResultBuilder builder() {
    return new RpcResultBuilder();
  }

  public final boolean isFailure() {
    return error != null;
  }
}
