package unnamed;

import android.app.Notification;

/**
 * A microphone request waiting for the user's permission answer: the capture mode asked for, the
 * notification to show while capturing and the reply that answers the request.
 */
public final class PendingNotification {
  public int mode;
  public Notification notification;
  public RpcReply reply;

  public PendingNotification() {}
}
