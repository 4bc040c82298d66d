package unnamed;

/** Where the events a component holder hands to its sink come from. */
public interface EventSource {
}
