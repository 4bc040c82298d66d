package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The activity's root layout, holding the game view beneath the Flutter view. Every key event
 * passes through handleKeyEvent, where a subclass can take special keys before normal dispatch.
 */
public abstract class StreamLayout extends FrameLayout {
    /** The game view added to this layout. */
    public View gameView;

    public StreamLayout(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return handleKeyEvent(event);
    }

    /** Normal key dispatch; returns true when the event was handled. */
    public boolean handleKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /** Handles a special key (assistant, guide, capture) made from a controller key event. */
    public abstract void onSpecialKey(KeyEvent event);
}
