package unnamed;

/** Switches of the auth helpers. */
public final class AuthFlags {
    private AuthFlags() {}

    /**
     * Whether accounts access is asked through the Play services accounts API; when off it is
     * read from the device's account manager. Off unless turned on.
     */
    public static volatile boolean accountsApi;

    public static boolean useAccountsApi() {
        return accountsApi;
    }
}
