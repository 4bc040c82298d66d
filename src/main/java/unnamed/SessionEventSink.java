package unnamed;

/**
 * Where a cast session reports how its connection fares and that it ended; the session manager
 * gives each session one and turns the reports into session events.
 */
public interface SessionEventSink {
  void onConnected();

  void onFailure(AudioSink result);

  void onSuspended(int reason);

  /** The receiver ended the session. */
  void onEnded(int statusCode);
}
