package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.Collections;
import java.util.Set;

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

    /** The stored payload of the account, or null when there is none or it no longer parses. */
    public AnyPayload getDevicePayload(String accountName) {
        String encoded = preferences.getString(devicePayloadKey(accountName), null);
        if (encoded == null) {
            return null;
        }
        try {
            return ProtoLiteBase.parseFrom(AnyPayload.DEFAULT_INSTANCE, Base64.decode(encoded, Base64.NO_WRAP));
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The selection tokens of the account; empty when none were registered. */
    public Set<String> getSelectionTokens(String accountName) {
        return preferences.getStringSet(selectionTokensKey(accountName), Collections.<String>emptySet());
    }
}
