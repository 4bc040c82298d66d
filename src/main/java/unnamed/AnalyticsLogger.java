package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import java.util.Arrays;

/**
 * Logs the app's analytics events: each event with its origin and parameters goes to the Android
 * log under "FA". The cast session logger also keeps its stored data, and sends each event through
 * the transport of its reports, the upload mode being the events' priority (2 sends them urgently).
 */
public final class AnalyticsLogger {
  private static final String TAG = "FA";

  public final SharedPreferences preferences;
  public final NotificationIntentFactory transport;
  public final long uploadMode;

  /** The trailing arguments only pick this constructor. */
  public AnalyticsLogger(SharedPreferences preferences, NotificationIntentFactory transport,
      long uploadMode, byte[] unused1, byte[] unused2) {
    this.preferences = preferences;
    this.transport = transport;
    this.uploadMode = uploadMode;
  }

  public final void logEvent(String origin, String name, Bundle params) {
    if (Log.isLoggable(TAG, Log.INFO)) {
      Log.i(TAG, "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
    if (transport != null) {
      transport.logEvent(new Event<>(null, AnalyticsRecord.of(origin, name, params), (int) uploadMode));
    }
  }

  /** Writes the message parts joined by spaces as a warning. */
  public final void warn(String tag, Object... parts) {
    StringBuilder text = new StringBuilder();
    for (Object part : parts) {
      if (text.length() > 0) {
        text.append(' ');
      }
      text.append(part instanceof Object[] ? Arrays.toString((Object[]) part) : part);
    }
    Log.w(tag, text.toString());
  }
}
