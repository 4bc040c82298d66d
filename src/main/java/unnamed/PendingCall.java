package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A request sent on the RPC channel whose response has not arrived: complete gives it the parsed
 * response, fail the reason it got none.
 */
public final class PendingCall<T> extends CompletableFuture<T> {
  public PendingCall() {}

  public final boolean fail(Exception error) {
    return completeExceptionally(error);
  }
}
