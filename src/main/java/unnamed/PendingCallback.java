package unnamed;

/** A callback waiting to run for its owner; cleared under the owner's lock once it ran. */
public final class PendingCallback {
    /** The owner whose lock guards pending. */
    public static final class Owner {
        public final Object lock = new Object();
    }

    public final Owner owner;
    public Object pending;

    public PendingCallback(Owner owner, Object pending) {
        this.owner = owner;
        this.pending = pending;
    }
}
