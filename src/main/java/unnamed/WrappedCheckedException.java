/*
 * Exception that only wraps the given cause.
 */
package unnamed;

public final class WrappedCheckedException extends Exception {
    public WrappedCheckedException(Throwable th) {
        super(th);
    }
}
