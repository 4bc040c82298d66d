package unnamed;

/** A Play services API call failed with a status code. */
public class ApiException extends Exception {
    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }
}
