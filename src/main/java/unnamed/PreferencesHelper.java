package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Argument and state checks, and clearing of stored preferences.
 */
public final class PreferencesHelper {
  private PreferencesHelper() {}

  /** Returns value; throws NullPointerException when it is null. */
  public static <T> T checkNotNull(T value) {
    if (value == null) {
      throw new NullPointerException("null reference");
    }
    return value;
  }

  /** Returns value; throws NullPointerException with the message when it is null. */
  public static <T> T checkNotNull(T value, Object message) {
    if (value == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return value;
  }

  /** The same check as checkNotNull. */
  public static <T> T ensureNotNull(T value) {
    return checkNotNull(value);
  }

  /** Returns value; throws IllegalArgumentException with the message when it is null or empty. */
  public static String checkNotEmpty(String value, Object message) {
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException(String.valueOf(message));
    }
    return value;
  }

  public static void checkState(boolean expression) {
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /** Removes every stored value at once. */
  public static void clear(SharedPreferences preferences) {
    preferences.edit().clear().apply();
  }
}
