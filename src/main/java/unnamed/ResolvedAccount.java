package unnamed;

/** An account the push messaging knows, found by its name. */
public final class ResolvedAccount {
    public final String accountName;

    public ResolvedAccount(String accountName) {
        this.accountName = accountName;
    }
}
