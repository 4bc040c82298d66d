package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of a Play services call, set once when the call ends; later outcomes are dropped.
 */
public class PendingResult {
  private Status status;

  protected final synchronized void setResult(Status status) {
    if (this.status == null) {
      this.status = status;
    }
  }
}
