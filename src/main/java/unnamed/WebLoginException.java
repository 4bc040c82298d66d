package unnamed;

/** A web login that failed for good. */
public final class WebLoginException extends Exception {
    public WebLoginException(String message) {
        super(message);
    }

    public WebLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
