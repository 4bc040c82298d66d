/*
 * Passes a task failure to one of five handlers chosen by kind. Three report an error through a
 * Flutter MethodChannel.Result, one completes a BasePendingResult with a Status, and one logs and
 * cancels a SessionHolder's pending task. The constructors only store target and kind, so the
 * caller must pair each kind with a matching target type, or the cast in onFailure throws
 * ClassCastException.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import io.flutter.plugin.common.MethodChannel;

public final class FailureForwarder implements FailureListener {
  /**
   * Held as Object and cast in each branch, so its required type follows from kind rather than
   * from the constructor that set it.
   */
  public final Object target;

  // Selects which failure handling this instance performs
  private final int kind;

  @Override
  public final void onFailure(Exception exc) {
    switch (this.kind) {
      case 0:
        Log.w("flutter", "newIsReadyToPay returns a failure.");
        ((MethodChannel.Result)this.target).error("isReadyToPayError", exc.getMessage(), null);
        return;
      case 1:
        ((MethodChannel.Result)this.target).error("clientTokenError", exc.getMessage(), exc);
        return;
      case 2:
        // This is used for any exception that is not a StatusException; a StatusException's own
        // code and message replace it.
        Status status = new Status(8, "unknown error");
        if (exc instanceof StatusException) {
          StatusException statusException = (StatusException)exc;
          status = new Status(statusException.getStatusCode(), statusException.getMessage());
        }
        int flag = CastSession.flag;
        ((BasePendingResult)this.target).setResult(status);
        return;
      case 3:
        SessionHolder.logger.error(exc, "Error storing session");
        Task<Void> task = ((SessionHolder)this.target).pendingTask;
        if (task != null) {
          task.cancel(false);
        }
        return;
      // Any kind outside 0 to 3 lands here, so it also expects a MethodChannel.Result target.
      default:
        Log.e("WifiPluginService", "getEncryptedWifiPassword failure", exc);
        ((MethodChannel.Result)this.target).error("ERROR", "getEncryptedWifiPassword completed unsuccessfully (FAILURE)", Log.getStackTraceString(exc));
        return;
    }
  }

  public FailureForwarder(MethodChannel.Result result, int i) {
    this.kind = i;
    this.target = result;
  }

  public FailureForwarder(SessionHolder sessionHolder, int i) {
    this.kind = i;
    this.target = sessionHolder;
  }

  public FailureForwarder(BasePendingResult session, int i) {
    this.kind = i;
    this.target = session;
  }
}
