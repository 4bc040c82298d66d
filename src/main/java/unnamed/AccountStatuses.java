package unnamed;

/**
 * The status codes of an account a web login could not sign in: 0 unknown, 1 ok, 2 needs the
 * user to sign in again, 3 not allowed. forNumber gives the code plus one for a known code and 0
 * for any other.
 */
public final class AccountStatuses {
    private AccountStatuses() {}

    public static int forNumber(int code) {
        return code >= 0 && code <= 3 ? code + 1 : 0;
    }
}
