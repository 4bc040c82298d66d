package unnamed;

/**
 * A handle on a pool tracker.
 */
public final class PoolTrackerHandle {
    public final PoolTracker tracker;

    public PoolTrackerHandle(PoolTracker tracker) {
        this.tracker = tracker;
    }
}
