package unnamed;

/**
 * Unchecked failure of a JSON read or write: a document that does not fit the requested type, or
 * an I/O failure of the underlying reader or writer.
 */
public class JsonFailure extends RuntimeException {
    public JsonFailure(String message) {
        super(message);
    }

    public JsonFailure(Throwable cause) {
        super(cause);
    }
}
