// Stand-in for the WebRTC logging facade org.webrtc.Logging.
package org.webrtc;

import android.util.Log;

public final class Logging {
  private Logging() {}

  /** Logs a debug message under the tag. */
  public static void d(String tag, String message) {
    Log.d(tag, message);
  }
}
