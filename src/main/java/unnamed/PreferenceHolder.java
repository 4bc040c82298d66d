package unnamed;

import android.content.SharedPreferences;

/** The shared preferences stored string sets are read from. */
public final class PreferenceHolder {
    public final SharedPreferences preferences;

    public PreferenceHolder(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The preference key the string set of a database key is stored under. */
    public static String keyFor(String dbKey) {
        return "strings_" + dbKey;
    }
}
