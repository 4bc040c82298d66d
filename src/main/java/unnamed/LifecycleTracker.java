package unnamed;

/**
 * The lifecycle of one owner, moved on by the events its owner hands it.
 */
public final class LifecycleTracker extends LifecycleBase {
    private final Object owner;
    private LifecycleEvent lastEvent;

    public LifecycleTracker(Object owner) {
        this.owner = owner;
    }

    public final void dispatchEvent(LifecycleEvent event) {
        this.lastEvent = event;
    }

    @Override
    public final LifecycleEvent getLastEvent() {
        return lastEvent;
    }
}
