package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A failed Play services call, carrying its Status. The message is the status code, a colon and
 * the status message.
 */
public class StatusException extends Exception {
  public final Status status;

  public StatusException(Status status) {
    super(status.getStatusCode() + ": "
        + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
    this.status = status;
  }

  public final Status getStatus() {
    return status;
  }

  public final int getStatusCode() {
    return status.getStatusCode();
  }
}
