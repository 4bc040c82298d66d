// Stand-in for the support-library class android.support.v4.media.MediaMetadataCompat.
package android.support.v4.media;

import android.media.MediaMetadata;

/** The metadata of the media a session plays. */
public final class MediaMetadataCompat {
  public MediaMetadataCompat() {}

  /** The platform form of this metadata; the stand-in holds no keys, so it is empty. */
  public Object getMediaMetadata() {
    return new MediaMetadata.Builder().build();
  }
}
