package unnamed;

/** The Play services features the auth helpers need. */
public final class AuthFeatures {
    private AuthFeatures() {}

    /** The accounts API's accounts access request. */
    public static final Feature REQUIRED_FEATURE = new Feature("accounts_access_request", 1L);
}
