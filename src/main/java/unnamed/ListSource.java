package unnamed;

/** Where a component holder's list comes from; the holder keeps it beside the list. */
public interface ListSource {
}
