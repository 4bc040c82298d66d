// Stand-in for the support-library class android.support.v4.media.session.MediaSessionCompat
// (only its Token is used).
package android.support.v4.media.session;

import android.os.IBinder;

public final class MediaSessionCompat {
  private MediaSessionCompat() {}

  /**
   * A media session's token: the platform token and, once the session has handed it over, the
   * session's extra binder.
   */
  public static final class Token {
    /** The platform MediaSession.Token. */
    public final Object platformToken;
    private IBinder extraBinder;

    public Token(Object platformToken) {
      this.platformToken = platformToken;
    }

    /** The session's extra binder; null until the session has sent it. */
    public IBinder getExtraBinder() {
      synchronized (this) {
        return extraBinder;
      }
    }

    void setExtraBinder(IBinder binder) {
      synchronized (this) {
        extraBinder = binder;
      }
    }
  }
}
