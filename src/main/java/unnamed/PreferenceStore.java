package unnamed;

import android.content.SharedPreferences;

/** The application's push messaging preferences, handed to the push messaging setup. */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
