package unnamed;

/** An event carried on the event bus. */
public interface BusEvent {
}
