package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

/**
 * The application's push messaging preferences, handed to the push messaging setup: per account
 * the device payload and the selection tokens Dart registered, and the app locale.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;
    /** Set by Dart; null until it is. */
    public volatile String appLocale;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String devicePayloadKey(String accountName) {
        return "PushMessagingPlugin_DevicePayload_" + accountName;
    }

    public static String selectionTokensKey(String accountName) {
        return "PushMessagingPlugin_SelectionTokens_" + accountName;
    }

    /** Stores the payload sent along with the account's registration; null removes it. */
    public void saveDevicePayload(String accountName, AnyPayload payload) {
        SharedPreferences.Editor editor = preferences.edit();
        if (payload == null) {
            editor.remove(devicePayloadKey(accountName));
        } else {
            editor.putString(devicePayloadKey(accountName),
                    Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP));
        }
        editor.commit();
    }
}
