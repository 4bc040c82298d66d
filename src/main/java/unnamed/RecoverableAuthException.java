package unnamed;

/** A web login failed for an account the user can sign in again. */
public final class RecoverableAuthException extends Exception {
    public RecoverableAuthException() {
        super("An account needs the user to sign in again.");
    }
}
