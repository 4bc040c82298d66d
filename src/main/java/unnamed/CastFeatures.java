package unnamed;

/**
 * The features of the cast services that the app's calls need.
 */
public final class CastFeatures {
  /** Reading client information of a cast connection, such as its playback session name. */
  public static final Feature CLIENT_INFO = new Feature("client_info", 1L);

  /** Reading the dictionaries of the cast session analytics. */
  public static final Feature CLIENT_ANALYTICS = new Feature("client_analytics", 1L);

  /** The first-party cast service. */
  public static final Feature[] FIRST_PARTY = {new Feature("cast_first_party", 1L)};

  private CastFeatures() {}
}
