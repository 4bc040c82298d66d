/*
 * Forwards every session lifecycle callback to SessionStartHandler.log under a fixed event name.
 * It passes the callback's error or reason code where there is one, and -1 otherwise. The handler
 * adds "status_code" only when the code is zero or more, so -1 stands for "no code". Session ids
 * and the resumed flag are not passed on.
 */
package unnamed;

/**
 * Hands each cast session event to the analytics handler; status codes only come with failures,
 * ends and suspensions.
 */
public final class SessionListenerAdapter implements SessionCallback<CastSession> {
  private final SessionStartHandler handler;

  public SessionListenerAdapter(SessionStartHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onSessionStarting(CastSession session) {
    handler.log("session_starting", session, -1);
  }

  @Override
  public void onSessionStarted(CastSession session, String sessionId) {
    handler.log("session_started", session, -1);
  }

  @Override
  public void onSessionStartFailed(CastSession session, int error) {
    handler.log("session_start_failed", session, error);
  }

  @Override
  public void onSessionEnding(CastSession session) {
    handler.log("session_ending", session, -1);
  }

  @Override
  public void onSessionEnded(CastSession session, int error) {
    handler.log("session_ended", session, error);
  }

  @Override
  public void onSessionResuming(CastSession session, String sessionId) {
    handler.log("session_resuming", session, -1);
  }

  @Override
  public void onSessionResumed(CastSession session, boolean wasSuspended) {
    handler.log("session_resumed", session, -1);
  }

  @Override
  public void onSessionResumeFailed(CastSession session, int error) {
    handler.log("session_resume_failed", session, error);
  }

  @Override
  public void onSessionSuspended(CastSession session, int reason) {
    // A suspension's reason travels in the status-code slot, so it is logged as "status_code" just
    // like an error code.
    handler.log("session_suspended", session, reason);
  }
}
