package unnamed;

/** An account name matched no account the push messaging knows. */
public class AccountLookupException extends Exception {
    public AccountLookupException(String message) {
        super(message);
    }
}
