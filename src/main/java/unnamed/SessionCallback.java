package unnamed;

/**
 * Told of each step in the life of a cast session of type T.
 */
public interface SessionCallback<T> {
  void onSessionStarting(T session);

  void onSessionStarted(T session, String sessionId);

  void onSessionStartFailed(T session, int error);

  void onSessionEnding(T session);

  void onSessionEnded(T session, int error);

  void onSessionResuming(T session, String sessionId);

  void onSessionResumed(T session, boolean wasSuspended);

  void onSessionResumeFailed(T session, int error);

  void onSessionSuspended(T session, int reason);
}
