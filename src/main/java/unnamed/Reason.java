package unnamed;

/** A reason for thread state updates that the host app contributes. */
public interface Reason {
}
