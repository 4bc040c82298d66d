package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Whether the user lets the app post notifications. */
final class NotificationStateHelper {
  /** Guards reads of the notification settings. */
  static final Object lock = new Object();

  private NotificationStateHelper() {}

  static boolean areNotificationsEnabled(Context context, NotificationManager manager) {
    synchronized (lock) {
      return manager.areNotificationsEnabled();
    }
  }
}
