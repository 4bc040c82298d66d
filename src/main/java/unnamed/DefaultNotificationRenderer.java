/*
 * Keeps the context it was built with for the NotificationRenderer it implements.
 */
package unnamed;

import android.content.Context;

/** Renders threads as system notifications. */
public final class DefaultNotificationRenderer implements NotificationRenderer {
  final Context context;

  DefaultNotificationRenderer(Context context) {
    this.context = context;
  }
}
