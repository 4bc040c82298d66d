package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * Logs the events of cast sessions to the cast analytics logger, each under the app's package
 * name with the session's device and, for failures and ends, the status code. The preferences
 * and the analytics options the cast service handed out are not needed for that.
 */
public final class SessionStartHandler {
  private final AnalyticsLogger logger;
  private final String packageName;

  /** The trailing arguments only pick this constructor. */
  public SessionStartHandler(SharedPreferences prefs, AnalyticsLogger logger, Bundle options,
      String packageName, byte[] unused1, byte[] unused2) {
    this.logger = logger;
    this.packageName = packageName;
  }

  final void log(String event, CastSession session, int statusCode) {
    Bundle params = new Bundle();
    params.putString("package_name", packageName);
    params.putString("device_id", session.getCastDevice().getDeviceId());
    if (statusCode >= 0) {
      params.putInt("status_code", statusCode);
    }
    logger.logEvent("cast", event, params);
  }
}
