// Stand-in for the support-library class android.support.v4.media.session.PlaybackStateCompat.
package android.support.v4.media.session;

import android.media.session.PlaybackState;

/** The playback state a media session reports. */
public final class PlaybackStateCompat {
  public PlaybackStateCompat() {}

  /** The platform form of this state; the stand-in holds none, so it is the builder's default. */
  public Object getPlaybackState() {
    return new PlaybackState.Builder().build();
  }
}
