package unnamed;

/** States of the start/back chord machine; the ordinals are the cases GenericGamepadHandler uses. */
public enum GamepadState {
    INACTIVE,
    ACTIVATING,
    TIMED_OUT,
    ACTIVE_STARTED,
    ACTIVE_COMPLETED,
    DEACTIVATING
}
