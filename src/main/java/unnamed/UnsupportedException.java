package unnamed;

/** Thrown when the device or platform version does not support an operation. */
public final class UnsupportedException extends Exception {
    public UnsupportedException(String message) {
        super(message);
    }
}
