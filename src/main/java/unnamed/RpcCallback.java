package unnamed;

/**
 * Told how a preference update for an account ended.
 */
public interface RpcCallback {
  void onSuccess(String accountName, PreferencesMessage gsaPreference,
      PreferencesMessage evmPreference);

  void onFailure(String accountName, PreferencesMessage evmPreference);
}
