/*
 * A static slot for a SharedPreferences that starts out null; readers must handle the case where
 * nothing has been stored yet.
 */
package unnamed;

import android.content.SharedPreferences;

public final class SharedPreferencesHolder
{
    public static SharedPreferences sharedPreferences;

    static {
        SharedPreferencesHolder.sharedPreferences = null;
    }
}
