package unnamed;

/** A device target could not be made, so the request that needs it is not sent. */
public final class TargetCreationException extends Exception {
  public TargetCreationException(String message) {
    super(message);
  }
}
