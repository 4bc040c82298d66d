package unnamed;

/** Maps a snapshot entry to the state it was found in. */
final class ItemMapper implements Function<SnapshotEntry, SnapshotEntry.State> {
    static final ItemMapper instance = new ItemMapper();

    private ItemMapper() {}

    @Override
    public SnapshotEntry.State apply(SnapshotEntry entry) {
        return entry.state;
    }
}
