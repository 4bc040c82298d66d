package unnamed;

import java.util.ArrayList;

/** The entries of a Snapshot, in order. */
public final class EntryList extends ArrayList<SnapshotEntry> {
}
