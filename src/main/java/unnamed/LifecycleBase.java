package unnamed;

/**
 * A component's lifecycle as others see it: the last step it went through.
 */
public abstract class LifecycleBase {
    /** Null before the first event. */
    public abstract LifecycleEvent getLastEvent();
}
