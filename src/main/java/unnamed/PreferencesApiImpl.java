/*
 * Implements the preferences API on top of an account store, a fetch helper whose call returns the
 * response directly, and a scheduler for writes. setPreferences checks the account name, that the
 * account exists, that entries are present and that none targets UNKNOWN_PREFERENCE. It then
 * schedules the write and reports success without waiting. fetchPreferences runs the same account
 * checks, calls the fetcher, and converts each response result into a PreferenceResult with key,
 * type and source. Bad input and fetch failures come back as ApiResult values paired with null
 * results, while a result missing required parts aborts with an exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class PreferencesApiImpl implements PreferencesApi {
    /**
     * Used only to confirm that the named account exists; accounts are looked up, never created,
     * in this class.
     */
    private final AccountStorage accountStore;
    private final RpcHelper preferenceFetcher;
    private final RpcScheduler preferenceSetter;

    public PreferencesApiImpl(AccountStorage accountStore, RpcHelper preferenceFetcher,
                              RpcScheduler preferenceSetter) {
        this.accountStore = accountStore;
        this.preferenceFetcher = preferenceFetcher;
        this.preferenceSetter = preferenceSetter;
    }

    @Override
    public ApiResult setPreferences(String accountName, SetPreferencesRequest request) {
        // A null or empty name returns a failure result rather than throwing.
        if (TextUtils.isEmpty(accountName)) {
            NotificationLog.error("ChimePreferencesApiImpl", "Failed to set preference, account name empty.");
            return ApiResult.failure(new IllegalArgumentException("Account name must not be empty."));
        }

        NotificationAccount account;
        try {
            account = accountStore.getAccount(accountName);
        } catch (AccountNotFoundException exception) {
            NotificationLog.error("ChimePreferencesApiImpl", "Failed to set preference, account not found.");
            return ApiResult.failure(exception);
        }

        // request.preferenceEntries must be non-null because it is dereferenced here; an empty
        // list is rejected before anything is scheduled.
        if (request.preferenceEntries.isEmpty()) {
            NotificationLog.error("ChimePreferencesApiImpl",
                    "Failed to set preference, at least one PreferenceEntry needs to be set.");
            return ApiResult.failure(new IllegalArgumentException("Empty updated preference entries."));
        }

        // The list is raw, so each element is cast to PreferenceEntry. A single UNKNOWN_PREFERENCE
        // entry rejects the whole request, and nothing is scheduled.
        for (Object preferenceEntry : request.preferenceEntries) {
            if (((PreferenceEntry) preferenceEntry).preference == PreferenceType.UNKNOWN_PREFERENCE) {
                return ApiResult.failure(
                        new IllegalArgumentException("Cannot update a preference to UNKNOWN state."));
            }
        }

        NotificationLog.info("ChimePreferencesApiImpl", "SetUserPreference scheduled for account ID: [%s].",
                String.valueOf(account.id));
        // ApiResult.SUCCESS here means the write was queued, not that the server accepted it.
        preferenceSetter.scheduleSetPreferences(account, request);
        return ApiResult.SUCCESS;
    }

    /**
     * Fetches the user's preference state for the specified preference keys.
     *
     * @param accountName The name of the account.
     * @param preferenceKeys The list of preference keys for which the fetch request will make.
     * @return The API call result together with the fetched preferences, or null in place of
     *     the preferences if the call failed.
     */
    @Override
    public Pair<ApiResult, FetchPreferencesResult> fetchPreferences(
            String accountName, List<PreferenceKey> preferenceKeys) {
        Logger.checkBackgroundThread();
        if (TextUtils.isEmpty(accountName)) {
            NotificationLog.error("ChimePreferencesApiImpl", "Failed to fetch preference, account name empty.");
            return Pair.create(
                    ApiResult.failure(new IllegalArgumentException("Account name must not be empty.")), null);
        }

        try {
            // The returned account is discarded, because only its existence matters; the fetcher
            // is given the account name.
            accountStore.getAccount(accountName);
        } catch (AccountNotFoundException exception) {
            NotificationLog.error("ChimePreferencesApiImpl", "Failed to fetch preference, account not found.");
            return Pair.create(ApiResult.failure(exception), null);
        }

        RpcResult result = preferenceFetcher.fetchPreferences(accountName, preferenceKeys);

        // A failed fetch keeps the fetcher's error and only chooses between a retryable and a
        // non-retryable failure result.
        if (result.isFailure()) {
            return Pair.create(
                    result.isRetryable ? ApiResult.retryableFailure(result.error) : ApiResult.failure(result.error),
                    null);
        }

        // Convert the response entries into preference results.
        List<PreferenceResult> clientProvidedPreferenceEntries = new ArrayList<>();
        FetchPreferencesResponse response = (FetchPreferencesResponse) result.response;
        for (PreferenceResultProto preferenceEntrySdkProto : response.results) {
            ResultBuilder builder = new ResultBuilder();
            // Source 1 is the fallback when the response's source does not map to one of the cases
            // below.
            int source = 1;
            builder.source = 1;
            PreferenceKeyProto keyProto = preferenceEntrySdkProto.key;
            // A result without a key proto falls back to the default instance, so fromProto reads
            // that instance's fields instead of dereferencing null.
            if (keyProto == null) {
                keyProto = PreferenceKeyProto.DEFAULT_INSTANCE;
            }
            builder.key = PreferenceKey.fromProto(keyProto);
            // A resolved state of 0 is treated as 1. fromSourceValue then maps 2 to NOTIFY, 3 to
            // DROP and everything else to UNKNOWN_PREFERENCE, so 0 or 1 becomes
            // UNKNOWN_PREFERENCE.
            int state = ResultCodeResolver.preferenceStateFromNumber(preferenceEntrySdkProto.state);
            if (state == 0) {
                state = 1;
            }
            PreferenceType preference = PreferenceType.fromSourceValue(state);
            if (preference == null) {
                throw new NullPointerException("Null preference");
            }
            builder.preference = preference;
            int sourceNumber = ResultCodeResolver.preferenceSourceFromNumber(preferenceEntrySdkProto.source);
            if (sourceNumber == 0) {
                sourceNumber = 1;
            }
            // The resolved source is decremented and then mapped one higher, so resolved values 2
            // to 6 keep their number. For example, 4 becomes 3 and maps back to source 4. A
            // resolved 0 or 1 becomes 0, and 7 becomes 6, and both fall to the default source of
            // 1.
            switch (--sourceNumber) {
                case 1:
                    source = 2;
                    break;
                case 2:
                    source = 3;
                    break;
                case 3:
                    source = 4;
                    break;
                case 4:
                    source = 5;
                    break;
                case 5:
                    source = 6;
                    break;
                default:
                    break;
            }
            builder.source = source;
            // Only a result with both key and preference is added; otherwise the names of the
            // missing parts are collected and an IllegalStateException aborts the whole fetch,
            // discarding results already converted.
            Object key = builder.key;
            if (key != null) {
                Object value = builder.preference;
                if (value != null) {
                    clientProvidedPreferenceEntries.add(
                            new PreferenceResult((PreferenceKey) key, (PreferenceType) value, source));
                    continue;
                }
            }
            StringBuilder missing = new StringBuilder();
            if (builder.key == null) {
                missing.append(" preferenceKey");
            }
            if (builder.preference == null) {
                missing.append(" preference");
            }
            if (builder.source == 0) {
                missing.append(" preferenceSource");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }

        // Create the FetchPreferencesResult response.
        CategoryHolder resultBuilder = new CategoryHolder((short[]) null);
        resultBuilder.value = clientProvidedPreferenceEntries;
        Object preferenceResults = resultBuilder.value;
        if (preferenceResults == null) {
            throw new IllegalStateException("Missing required properties: preferenceResults");
        }
        // On success the list may be empty if the response contained no results.
        return Pair.create(
                ApiResult.SUCCESS,
                new FetchPreferencesResult((List) preferenceResults));
    }
}
