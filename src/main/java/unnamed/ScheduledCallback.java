package unnamed;

import android.view.Choreographer;

/**
 * Work posted to a thread's handler; kind selects it. 18 starts the presentation thread's frame
 * ticker and 19 stops it, both on that thread's Choreographer. 20 runs once a session has ended
 * and gives the focus back to the activity's root layout.
 */
public final class ScheduledCallback implements Runnable {
    private final Object target;
    private final int kind;

    public ScheduledCallback(PresentationThread thread, int kind) {
        this.target = thread;
        this.kind = kind;
    }

    public ScheduledCallback(StreamSession session, int kind) {
        this.target = session;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18:
                Choreographer.getInstance().postFrameCallback(((PresentationThread) target).frameTicker);
                return;
            case 19: {
                PresentationThread thread = (PresentationThread) target;
                Choreographer.getInstance().removeFrameCallback(thread.frameTicker);
                thread.frameCallback = null;
                return;
            }
            case 20: {
                StreamLayout root = ((StreamSession) target).rootView;
                if (root != null) {
                    root.requestFocus();
                }
                return;
            }
            default:
                return;
        }
    }
}
