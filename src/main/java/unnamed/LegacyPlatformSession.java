/*
 * Wraps one platform MediaSession, created under the tag "CastMediaSession", and forwards calls to
 * it. Metadata and playback state are kept in their compat form and handed to the platform as the
 * framework objects they wrap. The callback is linked both ways: this session keeps it, and the
 * callback learns of the session and handler through setSession.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * A platform media session tagged "CastMediaSession". The metadata and playback state are kept
 * here as given and passed on to the platform session.
 */
public class LegacyPlatformSession implements PlatformSession {
    final MediaSession session;
    MediaSessionCallback callback;
    Handler callbackHandler;
    MediaMetadataCompat metadata;
    PlaybackStateCompat playbackState;
    /** The controller whose command the callback is handling; null outside a command. */
    ControllerInfo currentController;

    public LegacyPlatformSession(Context context) {
        this.session = new MediaSession(context, "CastMediaSession");
    }

    @Override
    public void setCallback(MediaSessionCallback callback, Handler handler) {
        // Detaches the old callback first, so it no longer holds this session once replaced.
        if (this.callback != null) {
            this.callback.setSession(null, null);
        }
        this.callback = callback;
        this.callbackHandler = handler;
        // A null callback only clears the link.
        if (callback != null) {
            callback.setSession(this, handler);
        }
    }

    @Override
    public MediaSessionCallback getCallback() {
        return callback;
    }

    @Override
    public void setCurrentController(ControllerInfo controller) {
        this.currentController = controller;
    }

    /**
     * Makes the same platform call as setMediaButtonReceiver.
     */
    @Override
    public void setMediaButtonIntent(PendingIntent intent) {
        session.setMediaButtonReceiver(intent);
    }

    @Override
    public void setMediaButtonReceiver(PendingIntent intent) {
        session.setMediaButtonReceiver(intent);
    }

    @Override
    public void setActive(boolean active) {
        session.setActive(active);
    }

    @Override
    public void setMetadata(MediaMetadataCompat metadata) {
        this.metadata = metadata;
        // A null metadata clears the platform session's metadata as well.
        session.setMetadata(metadata == null ? null : (MediaMetadata) metadata.getMediaMetadata());
    }

    @Override
    public void setPlaybackState(PlaybackStateCompat state) {
        this.playbackState = state;
        // A null state clears the platform session's playback state as well.
        session.setPlaybackState(state == null ? null : (PlaybackState) state.getPlaybackState());
    }

    @Override
    public MediaSessionCompat.Token getSessionToken() {
        // Wraps the platform token in a new compat token on each call.
        return new MediaSessionCompat.Token(session.getSessionToken());
    }
}
