package unnamed;

/**
 * No account of the given name is stored.
 */
public final class AccountNotFoundException extends Exception {
  public AccountNotFoundException(String message) {
    super(message);
  }
}
