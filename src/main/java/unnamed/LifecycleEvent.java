package unnamed;

/**
 * A step of a component's lifecycle, in the order a component goes through them.
 */
public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY
}
