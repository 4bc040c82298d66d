/*
 * Runnable that carries a timestamp and a flag and passes both to the view's
 * InputState.applyUpdate when run.
 */
package unnamed;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

public final class DeferredInputUpdate implements Runnable {
    public final long timestamp;
    public final boolean enabled;
    public final GameView view;

    @Override
    public final void run(){
        this.view.inputState.applyUpdate(this.timestamp, this.enabled);
    }

    public DeferredInputUpdate(GameView view, long timestamp, boolean enabled) {
        this.view = view;
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
