// Stand-in for the support-library class android.support.v4.media.MediaMetadataCompat.
package android.support.v4.media;

/** The metadata of the media a session plays. */
public final class MediaMetadataCompat {
  public MediaMetadataCompat() {}
}
