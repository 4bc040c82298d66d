// Stand-in for the Play services flag provider, the far end of the IFlagProvider binder that
// unnamed.FlagProviderProxy calls. It keeps no flags of its own: init opens the app's
// "google_sdk_flags" preferences, and each read answers the value stored there under the flag's
// name, or the caller's default when there is none. Whoever runs the app without Play services
// registers it as the binder of the flag provider.
package com.google.android.gms.flags.impl;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.FlagProviderStub;
import unnamed.ObjectWrapper;
import unnamed.PreferenceValueLoader;
import unnamed.SdkFlagsPrefsLoader;
import unnamed.SharedPreferencesHolder;

public final class FlagProviderService extends FlagProviderStub {
    private final Context context;

    public FlagProviderService(Context context) {
        this.context = context;
    }

    /** The wrapper cannot be opened here; the preferences of the context given at creation are used. */
    @Override
    public void init(ObjectWrapper wrapper) {
        SharedPreferencesHolder.sharedPreferences =
                (SharedPreferences) new SdkFlagsPrefsLoader(context).call();
    }

    @Override
    public boolean getBooleanFlagValue(String name, boolean defaultValue, int source) {
        if (SharedPreferencesHolder.sharedPreferences == null) {
            return defaultValue;
        }
        return (Boolean) new PreferenceValueLoader(SharedPreferencesHolder.sharedPreferences, name, Boolean.valueOf(defaultValue), 1).call();
    }

    @Override
    public int getIntFlagValue(String name, int defaultValue, int source) {
        if (SharedPreferencesHolder.sharedPreferences == null) {
            return defaultValue;
        }
        return (Integer) new PreferenceValueLoader(SharedPreferencesHolder.sharedPreferences, name, Integer.valueOf(defaultValue), 0).call();
    }

    @Override
    public long getLongFlagValue(String name, long defaultValue, int source) {
        if (SharedPreferencesHolder.sharedPreferences == null) {
            return defaultValue;
        }
        return (Long) new PreferenceValueLoader(SharedPreferencesHolder.sharedPreferences, name, Long.valueOf(defaultValue), 2).call();
    }

    @Override
    public String getStringFlagValue(String name, String defaultValue, int source) {
        if (SharedPreferencesHolder.sharedPreferences == null) {
            return defaultValue;
        }
        return (String) new PreferenceValueLoader(SharedPreferencesHolder.sharedPreferences, name, defaultValue, 3).call();
    }
}
