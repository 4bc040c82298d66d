package unnamed;

/** A recipient of thread state updates that the host app contributes. */
public interface Recipient {
}
