package unnamed;

/** Asks the auth service whether the package may see the device's accounts. */
public final class AccountsAccessRequest {
    public final String packageName;

    public AccountsAccessRequest(String packageName) {
        this.packageName = packageName;
    }
}
