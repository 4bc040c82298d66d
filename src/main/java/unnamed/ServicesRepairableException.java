package unnamed;

/** Play services are unusable in a way the user can repair, e.g. by updating them. */
public final class ServicesRepairableException extends Exception {
    public ServicesRepairableException(String message) {
        super(message);
    }
}
