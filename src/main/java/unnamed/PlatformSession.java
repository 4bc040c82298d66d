/*
 * Lists the media session calls the session wrapper makes, on top of what ActiveSession declares,
 * so the wrapper calls one interface.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/** The platform's media session, behind the calls the session wrapper makes. */
public interface PlatformSession extends ActiveSession {
    void setCallback(MediaSessionCallback callback, Handler handler);

    void setMediaButtonIntent(PendingIntent intent);

    void setMediaButtonReceiver(PendingIntent intent);

    void setActive(boolean active);

    void setMetadata(MediaMetadataCompat metadata);

    void setPlaybackState(PlaybackStateCompat state);

    /**
     * Returns the token a media controller is built from to reach this session.
     */
    MediaSessionCompat.Token getSessionToken();
}
