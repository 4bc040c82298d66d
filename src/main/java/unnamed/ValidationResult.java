package unnamed;

/**
 * Whether a schema is as expected, and what differs when it is not.
 */
public final class ValidationResult {
    public final boolean isValid;
    public final String message;

    public ValidationResult(boolean isValid, String message) {
        this.isValid = isValid;
        this.message = message;
    }
}
