package unnamed;

import android.content.Context;

/**
 * Whether the completion and prompt styles the app asks for are checked against those the survey
 * allows. This app keeps it off.
 */
public final class PresentationStyleFlags {
  private PresentationStyleFlags() {}

  public static boolean enabled(Context context) {
    return false;
  }
}
