package unnamed;

import android.content.Context;

/**
 * Whether trigger requests name the user's full language tag (such as en-US) instead of the
 * language alone. This app keeps it off.
 */
public final class LanguageTagFlags {
  private LanguageTagFlags() {}

  public static boolean enabled(Context context) {
    return false;
  }
}
