package unnamed;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

/**
 * Applies a pointer mode change the native layer reported, on the main thread: kind 3 captures the
 * pointer in relative mode and releases it otherwise.
 */
public final class RelativeModeUpdate implements Runnable {
    private final GameView view;
    private final boolean enabled;
    private final int kind;

    public RelativeModeUpdate(GameView view, boolean enabled, int kind) {
        this.view = view;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                view.inputState.setFocusState(enabled);
                return;
            default:
                return;
        }
    }
}
