package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Collections;
import java.util.Set;

/**
 * The application's push messaging preferences, handed to the push messaging setup: per account
 * the device payload and the selection tokens Dart registered, and the app locale.
 */
public final class PreferenceStore implements DevicePayloadProvider {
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

    /** A stored payload that no longer parses counts as none. */
    @Override
    public AnyPayload getDevicePayload(String accountName) {
        String stored = preferences.getString(devicePayloadKey(accountName), null);
        try {
            return stored == null ? null : ProtoLiteBase.parseFrom(AnyPayload.DEFAULT_INSTANCE, Base64.decode(stored, Base64.NO_WRAP));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public Set<String> getSelectionTokens(String accountName) {
        return preferences.getStringSet(selectionTokensKey(accountName), Collections.<String>emptySet());
    }

    @Override
    public String getAppLocale() {
        return appLocale;
    }
}
