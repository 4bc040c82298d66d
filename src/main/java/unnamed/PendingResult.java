package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of a Play services call, set once when the call ends; later outcomes are dropped.
 * A result callback is told the outcome once it is set.
 */
public class PendingResult {
  private Status status;
  private ResultCallback callback;

  protected final void setResult(Status status) {
    ResultCallback waiting;
    synchronized (this) {
      if (this.status != null) {
        return;
      }
      this.status = status;
      waiting = callback;
      callback = null;
    }
    if (waiting != null) {
      waiting.onResult(status);
    }
  }

  /** Tells callback the outcome: at once when it is already set, else when it is. */
  public final void setResultCallback(ResultCallback callback) {
    Status done;
    synchronized (this) {
      done = status;
      if (done == null) {
        this.callback = callback;
      }
    }
    if (done != null) {
      callback.onResult(done);
    }
  }
}
