/*
 * Reports the outcome of a preference update only by logging the account name: info on success and
 * a warning on failure. Both preference message arguments are ignored.
 */
package unnamed;

final class SetPreferenceCallback implements RpcCallback {

    public SetPreferenceCallback() {}

    @Override
    public void onSuccess(String accountName, PreferencesMessage gsaPreference, PreferencesMessage evmPreference) {
        NotificationLog.info("SetUserPrereferenceCallback",
                "Successfully updated preferences for account: %s.",
                accountName);
    }

    @Override
    public void onFailure(String accountName, PreferencesMessage evmPreference) {
        NotificationLog.warning("SetUserPrereferenceCallback",
                "Failed to update preferences for account: %s.",
                accountName);
    }
}
