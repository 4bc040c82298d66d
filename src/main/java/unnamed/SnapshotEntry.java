package unnamed;

/** One entry of a Snapshot with the state it was in. */
public final class SnapshotEntry {
    public final State state;

    public SnapshotEntry(State state) {
        this.state = state;
    }

    /** Whether an entry is still active. */
    public enum State {
        ACTIVE,
        INACTIVE;

        public boolean isActive() {
            return this == ACTIVE;
        }
    }
}
