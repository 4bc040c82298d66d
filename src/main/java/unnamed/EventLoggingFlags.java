package unnamed;

import android.content.Context;

/**
 * Whether survey events (trigger, present, dismiss) are logged. This app keeps it on.
 */
public final class EventLoggingFlags {
  private EventLoggingFlags() {}

  public static boolean enabled(Context context) {
    return true;
  }
}
