package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Hears the commands a media session receives (play, pause, media buttons). This one takes every
 * command as handled by the session's default behaviour and adds nothing of its own. The session
 * it is set on gives it a DispatchHandler on the session's callback thread for its delayed work.
 */
public class MediaSessionCallback {
    /** Guards sessionRef and callbackHandler. */
    final Object lock = new Object();
    /** The session this callback is set on; empty when it is on none. */
    WeakReference<ActiveSession> sessionRef = new WeakReference<>(null);
    /** Null when the callback is on no session. */
    DispatchHandler callbackHandler;

    public MediaSessionCallback() {}

    /** Sets this callback on session, its delayed work on handler's looper; null takes it off. */
    final void setSession(ActiveSession session, Handler handler) {
        synchronized (lock) {
            sessionRef = new WeakReference<>(session);
            callbackHandler = session == null ? null : new DispatchHandler(this, handler.getLooper());
        }
    }

    /** Delayed work for session, run by handler; this callback has none of its own. */
    void handleDelayedMessage(ActiveSession session, Handler handler) {}
}
