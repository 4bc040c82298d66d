/*
 * Handler on a given Looper that runs MediaSessionCallback's delayed work for message code 1 and
 * ignores every other code. It copies the callback's session and handler under the callback's
 * lock, then does the work outside the lock. The work runs only if the session exists, still uses
 * this callback and a handler is set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class DispatchHandler extends Handler {
    final MediaSessionCallback callback;

    public DispatchHandler(MediaSessionCallback sessionCallback, Looper looper) {
        super(looper);
        this.callback = sessionCallback;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            return;
        }
        ActiveSession activeSession;
        DispatchHandler handler;
        MediaSessionCallback callback = this.callback;
        synchronized (callback.lock) {
            activeSession = callback.sessionRef.get();
            handler = callback.callbackHandler;
        }
        if (activeSession != null && callback == activeSession.getCallback() && handler != null) {
            // The message's obj is set as the session's current controller only while
            // handleDelayedMessage runs, and is reset to null afterwards.
            activeSession.setCurrentController((ControllerInfo) message.obj);
            callback.handleDelayedMessage(activeSession, handler);
            activeSession.setCurrentController(null);
        }
    }
}
