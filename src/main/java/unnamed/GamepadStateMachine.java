package unnamed;

import android.util.Log;

import java.util.Set;

/**
 * The chord machine's state and its two slots, which hold the masks of the first and second chord
 * buttons. Moves only along GenericGamepadHandler.transitions.
 */
public final class GamepadStateMachine {
    public Object state = GamepadState.INACTIVE;
    public Object slots = new Integer[] {0, 0};

    /** Moves to target and returns true when the current state allows it; otherwise logs. */
    public final synchronized boolean transitionTo(GamepadState target) {
        Set<GamepadState> allowed = GenericGamepadHandler.transitions.get((GamepadState) state);
        if (allowed == null || !allowed.contains(target)) {
            Log.e("GenericGamepad", "Invalid transition from " + state + " to " + target);
            return false;
        }
        state = target;
        return true;
    }

    public final synchronized void reset() {
        state = GamepadState.INACTIVE;
        slots = new Integer[] {0, 0};
    }
}
