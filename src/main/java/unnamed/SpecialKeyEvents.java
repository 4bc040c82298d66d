package unnamed;

import android.view.KeyEvent;

/**
 * Key events for the controller buttons that arrive as state bits rather than as key codes: the
 * guide (KEYCODE_BUTTON_MODE) and capture (KEYCODE_MEDIA_RECORD) buttons.
 */
public final class SpecialKeyEvents {
    private SpecialKeyEvents() {
    }

    /**
     * The key action for a button whose state bit changed: ACTION_UP when the bit was set in the
     * previous state (the button was let go), ACTION_DOWN otherwise.
     */
    public static int keyAction(int changedBit, int previousState) {
        return (previousState & changedBit) != 0 ? KeyEvent.ACTION_UP : KeyEvent.ACTION_DOWN;
    }

    public static KeyEvent createGuideKeyEvent(KeyEvent event, int action) {
        return withKeyCode(event, action, KeyEvent.KEYCODE_BUTTON_MODE);
    }

    public static KeyEvent createCaptureKeyEvent(KeyEvent event, int action) {
        return withKeyCode(event, action, KeyEvent.KEYCODE_MEDIA_RECORD);
    }

    private static KeyEvent withKeyCode(KeyEvent event, int action, int keyCode) {
        return new KeyEvent(event.getDownTime(), event.getEventTime(), action, keyCode, event.getRepeatCount(),
                event.getMetaState(), event.getDeviceId(), 0, event.getFlags(), event.getSource());
    }
}
