package unnamed;

import android.content.Context;

/**
 * Reads the survey flags. The flags are read against {@link #context}, the application context
 * the survey client was created with; it is null until then.
 */
public final class FlagChecker {
  public static Context context;

  private FlagChecker() {}

  /** The value of a survey flag. */
  public static boolean flagEnabled(boolean flagValue) {
    return flagValue;
  }

  /** Whether a survey feature guarded by a flag is on. */
  public static boolean featureEnabled(boolean flagValue) {
    return flagValue;
  }
}
