package unnamed;

import java.util.Collection;

/** A record whose state is applied to its owner together with the items it covers. */
public interface StateRecord {
    void apply(RecordOwner owner, RecordState state, Collection items);
}
