// Stand-in for the support-library class android.support.v4.media.session.PlaybackStateCompat.
package android.support.v4.media.session;

/** The playback state a media session reports. */
public final class PlaybackStateCompat {
  public PlaybackStateCompat() {}
}
