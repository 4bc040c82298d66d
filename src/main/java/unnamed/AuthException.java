package unnamed;

/** The auth service refused a request; the message is the service's error. */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
