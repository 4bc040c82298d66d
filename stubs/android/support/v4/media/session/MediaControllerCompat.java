// Stand-in for the support-library class android.support.v4.media.session.MediaControllerCompat
// (only the receiver that gets a session's extra binder is used).
package android.support.v4.media.session;

import android.os.Bundle;
import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

import unnamed.MediaControllerHolder;

public final class MediaControllerCompat {
  private MediaControllerCompat() {}

  public static final class MediaControllerImplApi21 {
    private MediaControllerImplApi21() {}

    /**
     * Receives the session's answer to the GET_EXTRA_BINDER command and puts the binder into the
     * holder's session token.
     */
    public static final class ExtraBinderRequestResultReceiver extends ResultReceiver {
      private final WeakReference<MediaControllerHolder> holder;

      public ExtraBinderRequestResultReceiver(MediaControllerHolder holder) {
        super(null);
        this.holder = new WeakReference<>(holder);
      }

      @Override
      protected void onReceiveResult(int resultCode, Bundle resultData) {
        MediaControllerHolder target = holder.get();
        if (target == null || resultData == null) {
          return;
        }
        synchronized (target.lock) {
          target.sessionToken.setExtraBinder(
              resultData.getBinder("android.support.v4.media.session.EXTRA_BINDER"));
        }
      }
    }
  }
}
