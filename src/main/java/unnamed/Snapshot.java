package unnamed;

/** The entries a background task found when it ran. */
public final class Snapshot {
    private final EntryList entries;

    public Snapshot(EntryList entries) {
        this.entries = entries;
    }

    public final EntryList entries() {
        return entries;
    }
}
