package unnamed;

/**
 * Tracks the pools of a registry.
 */
public final class PoolTracker {
    public final PoolRegistry registry;

    /** The markers only pick this constructor. */
    public PoolTracker(PoolRegistry registry, Object marker1, Object marker2) {
        this.registry = registry;
    }
}
