package unnamed;

import java.util.List;

/**
 * Fetches an account's preferences from the notification server. The result's response is a
 * FetchPreferencesResponse.
 */
public interface RpcHelper {
    RpcResult fetchPreferences(String accountName, List<PreferenceKey> preferenceKeys);
}
