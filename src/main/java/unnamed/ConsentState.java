/*
 * Only GRANTED and DENIED exist, since the constructor is private, so states can be compared by
 * reference.
 */
package unnamed;

/** Whether the user granted analytics storage. */
public final class ConsentState {
    public static final ConsentState GRANTED = new ConsentState(true);
    public static final ConsentState DENIED = new ConsentState(false);

    private final boolean granted;

    private ConsentState(boolean granted) {
        this.granted = granted;
    }

    public boolean isGranted() {
        return granted;
    }
}
