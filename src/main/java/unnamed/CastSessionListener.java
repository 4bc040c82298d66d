/*
 * Completes a pending "startSession" call from Cast session events. A started session for the
 * wanted device answers true, and a failed start answers with an error carrying the error code;
 * either outcome unregisters this listener through the plugin. All other session events are
 * ignored, so the result stays unanswered until one of these two arrives.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

final class CastSessionListener implements SessionCallback<CastSession>   {
    final CastPlugin plugin;

    private final String deviceId;

    private final MethodChannel.Result result;

  @Override
  public final void onSessionEnded(CastSession session, int error) {}

  @Override
  public final void onSessionResumed(CastSession session, boolean wasSuspended) {}

  @Override
  public final void onSessionResuming(CastSession session, String sessionId) {}

  @Override
  public final void onSessionStartFailed(CastSession session, int errorCode) {
    // The numeric error code becomes the Flutter error code string, so code 15 is sent as "15".
    this.result.error(String.valueOf(errorCode), "Failed to start session", null);
    this.plugin.removeSessionListener();
  }

  @Override
  public final void onSessionStarting(CastSession session) {}

  @Override
  public final void onSessionStarted(CastSession session, String sessionId) {
    // The requested id only has to contain the started device's id as a substring. A session for
    // an unrelated device leaves the result pending and the listener registered.
    if (this.deviceId.contains(session.getCastDevice().getDeviceId())) {
      this.result.success(Boolean.valueOf(true));
      this.plugin.removeSessionListener();
    } 
  }

  @Override
  public final void onSessionSuspended(CastSession session, int reason) {}

  @Override
  public final void onSessionEnding(CastSession session) {}

  @Override
  public final void onSessionResumeFailed(CastSession session, int error) {}

    public CastSessionListener(CastPlugin plugin, String deviceId, MethodChannel.Result result) {
        this.plugin = plugin;
        this.deviceId = deviceId;
        this.result = result;
    }
}
