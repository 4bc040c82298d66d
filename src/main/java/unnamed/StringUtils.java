package unnamed;

/**
 * Small string helpers: emptiness and the normal forms of optional values.
 */
public final class StringUtils {
  private StringUtils() {}

  public static boolean isEmpty(CharSequence text) {
    return text == null || text.length() == 0;
  }

  /** "" for null, the text itself otherwise. */
  public static String normalize(String text) {
    return text == null ? "" : text;
  }

  /** A missing user id is "". */
  public static String normalizeUserId(String userId) {
    return normalize(userId);
  }

  /** A missing or empty snapshot token is null. */
  public static String normalizeSnapshotToken(String token) {
    return isEmpty(token) ? null : token;
  }
}
