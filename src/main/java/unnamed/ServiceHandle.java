package unnamed;

/** A service a component holder is named after; the holder keeps it beside the name. */
public interface ServiceHandle {
}
