package unnamed;

import android.util.Pair;

import java.util.List;

/**
 * Account-scoped preference operations. Each method takes the account name first and reports its
 * outcome as an ApiResult.
 */
public interface PreferencesApi {

    /**
     * Sets the user's preferences for the specified account.
     *
     * @param accountName The name of the account.
     * @param request The preference updates. An empty list of entries is not allowed.
     */
    public ApiResult setPreferences(String accountName, SetPreferencesRequest request);

    /**
     * Fetches the user's preferences settings for the specified preference keys. The user's
     * preferences state for each of the input preference key is returned.
     *
     * @param accountName The name of the account.
     * @param preferenceKeys The list of preference keys for which the fetch request will make.
     */
    public Pair<ApiResult, FetchPreferencesResult> fetchPreferences(
            String accountName, List<PreferenceKey> preferenceKeys);
}
