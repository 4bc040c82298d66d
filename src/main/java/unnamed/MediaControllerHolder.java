/*
 * Wraps a platform MediaController created from a compat session token. If the token has no extra
 * binder yet, it asks the session for one through the GET_EXTRA_BINDER command and passes itself
 * to the result receiver. Callers share the lock, the pending item list and the item map.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MediaControllerHolder {
  public final MediaController controller;
  public final MediaSessionCompat.Token sessionToken;
  public final Object lock = new Object();
  public final List<PendingItem> pendingItems = (List<PendingItem>) (new ArrayList());
  public final HashMap<PendingItem, ItemState> itemMap = new HashMap<>();

  public MediaControllerHolder(Context context, MediaSessionCompat.Token sessionToken) {
    super();
    this.sessionToken = sessionToken;
    // The token's platformToken field is cast to the platform MediaSession.Token, so it must hold one.
    MediaController localMediaController = new MediaController(context, (MediaSession.Token) this.sessionToken.platformToken);
    this.controller = localMediaController;
    // The extra binder is requested only when the token does not already hold one.
    if (sessionToken.getExtraBinder() == null) {
      localMediaController.sendCommand("android.support.v4.media.session.command.GET_EXTRA_BINDER", null,
          new MediaControllerCompat.MediaControllerImplApi21.ExtraBinderRequestResultReceiver(this));
    }
  }
}
