package unnamed;

/**
 * Controls media playback of a cast session's receiver. The session resets it each time its
 * connection is made, so that no request from before reaches the receiver.
 */
public interface PlaybackController {
  void reset();
}
