/*
 * HandlerThread whose handler is created on the thread once its looper is ready; frameTicker
 * re-posts itself each frame to call the optional frameCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.Choreographer;

public final class PresentationThread extends HandlerThread {

    public Handler handler;
    public Choreographer.FrameCallback frameCallback = null;
    public final Choreographer.FrameCallback frameTicker = new FrameCallbackAdapter(this, 1);

    public PresentationThread() {
        super("PresentationThread");
    }

    // Looper once prepared, fill the handler.
    @Override
    protected final void onLooperPrepared() {
        // Stays null until start() has prepared the looper, and the no-argument Handler binds to
        // this thread's looper.
        handler = new Handler();
    }

}
