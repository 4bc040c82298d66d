/*
 * Adapts Choreographer frame callbacks to one of two owners, chosen by kind. Kind 0 forwards the
 * frame time to a GameView's native callback, and any other value drives a PresentationThread.
 */
package unnamed;

import android.view.Choreographer;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Object target;
    private final int kind;

    @Override
    public final void doFrame(long frameTimeNanos){
        Object owner = this.target;

        switch(kind) {
            case 0:
                ((GameView)owner).nativeFrameCallback(frameTimeNanos);
                break;
            default:
                // The optional frameCallback gets the frame first, then frameTicker is posted
                // again so the thread keeps receiving frames. Choreographer.getInstance returns
                // the choreographer of the calling thread, so the loop stays on the thread that
                // ran this callback.
                Choreographer.FrameCallback callback = ((PresentationThread)owner).frameCallback;
                if (callback != null)
                {
                    callback.doFrame(frameTimeNanos);
                }

                Choreographer.getInstance().postFrameCallback(((PresentationThread)target).frameTicker);
                break;
        }

    }

    public FrameCallbackAdapter(GameView target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public FrameCallbackAdapter(final PresentationThread target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
