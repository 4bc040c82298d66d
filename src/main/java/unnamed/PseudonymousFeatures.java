/*
 * Feature list that the pseudonymous client advertises, holding a single feature.
 */
package unnamed;

public final class PseudonymousFeatures {
  public static final Feature LAST_RESET_TIME =
      new Feature("get_last_reset_time_api", 1L);
  public static final Feature[] FEATURES = {LAST_RESET_TIME};
}
