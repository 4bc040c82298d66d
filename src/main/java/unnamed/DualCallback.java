/*
 * Splits a future's outcome between two callbacks. A successful result goes to the first
 * callback's accept, and a failure's throwable goes to the second's.
 */
package unnamed;

public final class DualCallback implements FutureOutcomeCallback {

  final Callback onSuccessCallback;
  final Callback onFailureCallback;

  @Override
  public final void onFailure(Throwable t) {
    this.onFailureCallback.accept(t);
  }

  @Override
  public final void onSuccess(Object result) {
    this.onSuccessCallback.accept(result);
  }

  public DualCallback(Callback onSuccessCallback, Callback onFailureCallback) {
    super();
    this.onSuccessCallback = onSuccessCallback;
    this.onFailureCallback = onFailureCallback;
  }
}
