/*
 * A Callable that reads one SharedPreferences value each time it is called. The valueType code
 * picks the getter: 0 for int, 1 for boolean, 2 for long and any other value for string. When the
 * key is absent, the stored default is returned. The constructors differ only in the static type
 * of the default, and none of them checks that it matches valueType.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceValueLoader implements Callable
{
    /**
     * The default is held as Object and cast to the type that valueType selects, only when call
     * runs.
     */
    final Object defaultValue;
    final String key;
    final SharedPreferences preferences;
    private final int valueType;

    /**
     * For example, valueType 2 with default 5L and an absent key returns 5L. A default of another
     * type makes the cast throw ClassCastException. A null default with types 0 to 2 throws
     * NullPointerException on unboxing.
     */
    @Override
    public final Object call() {
        final int valueType = this.valueType;
        SharedPreferences sharedPreferences;
        if (valueType == 0) {
            sharedPreferences = this.preferences;
            return sharedPreferences.getInt(this.key, (Integer)defaultValue);
        }
        if (valueType == 1) {
            sharedPreferences = this.preferences;
            return sharedPreferences.getBoolean(this.key, (Boolean)defaultValue);
        }
        if (valueType == 2) {
            sharedPreferences = this.preferences;
            return sharedPreferences.getLong(this.key, (Long)defaultValue);
        }
        // Any valueType other than 0, 1 or 2 falls through to the string read.
        sharedPreferences = this.preferences;
        return sharedPreferences.getString(this.key, (String)defaultValue);
    }
    
    public PreferenceValueLoader(final SharedPreferences preferences, final String key, final Boolean defaultValuePar, final int valueType) {
        this.valueType = valueType;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValuePar;
    }
    
    public PreferenceValueLoader(final SharedPreferences preferences, final String key, final Integer defaultValue, final int valueType) {
        this.valueType = valueType;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public PreferenceValueLoader(final SharedPreferences preferences, final String key, final Long defaultValue, final int valueType) {
        this.valueType = valueType;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public PreferenceValueLoader(final SharedPreferences preferences, final String key, final String defaultValue, final int valueType) {
        this.valueType = valueType;
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
