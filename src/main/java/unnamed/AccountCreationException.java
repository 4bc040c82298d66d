package unnamed;

/** An account could not be stored. */
public class AccountCreationException extends Exception {
  public AccountCreationException(String message) {
    super(message);
  }
}
