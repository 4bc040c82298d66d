package unnamed;

/** Play services features the app's own API calls need. */
public final class Features {
    private Features() {}

    /** The base feature of the API; every version of it has this. */
    public static final Feature PRIMARY = new Feature("primary", 1L);
}
