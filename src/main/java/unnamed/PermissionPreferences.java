package unnamed;

import android.content.SharedPreferences;

/**
 * Remembers which permissions were requested before, one boolean a permission, so a denied
 * permission without rationale can be told apart from one never asked for.
 */
public final class PermissionPreferences {
  private final SharedPreferences preferences;

  /** The second argument is null at the only call site and is not used. */
  public PermissionPreferences(SharedPreferences preferences, Object unused) {
    this.preferences = preferences;
  }

  public final boolean wasRequested(String permission) {
    return preferences.getBoolean(permission, false);
  }

  public final void markRequested(String permission) {
    preferences.edit().putBoolean(permission, true).apply();
  }
}
