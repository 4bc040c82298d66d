/*
 * Wraps one of four blocking jobs as a Callable: fetching an OAuth token for an account, clearing
 * a token, fetching an app instance id through an analytics service, or reading an app instance id
 * only when consent allows. The job is chosen by the kind number set in the constructor. arg and
 * file hold differently typed values for each kind, so a mismatched constructor and kind makes
 * call fail with ClassCastException.
 */
package unnamed;

import android.accounts.Account;

import java.util.concurrent.Callable;

public final class TaskCallable2 implements Callable {

    @Override
    public final Object call() throws Exception {
        int kind = this.kind;
        String appInstanceId = null;
        switch (kind) {
            case 0: {
                // arg is the account name; the account type is fixed to "com.google".
                Account account = new Account((String) this.arg, "com.google");
                AuthManager authManager = (AuthManager) this.file;
                String joinIterable = TextJoiner.ofChar(' ').joinIterable(authManager.scopes);
                // Scopes are joined with spaces after an "oauth2:" prefix; e.g. scopes [email,
                // profile] give "oauth2:email profile", and no scopes give just "oauth2:".
                String scope = joinIterable.length() != 0 ? "oauth2:".concat(joinIterable) : new String("oauth2:");
                return TokenFetcher.getToken(authManager.context, account, scope);
            }
            case 1:
                // Here arg is the token to clear, and the call always returns null.
                TokenFetcher.clearToken(((AuthManager) this.file).context, (String) this.arg);
                return null;
            case 2:
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.file;
                // Initialization is requested before the id source is read and fetchId is called
                // with arg.
                analyticsHelper.service.ensureInitialized();
                return analyticsHelper.service.getAppInstanceIdSource().fetchId((String) this.arg);
            default: {
                AppInstanceIdSource source = (AppInstanceIdSource) this.arg;
                ConsentSettings consentSettings = (ConsentSettings) this.file;
                String appId = consentSettings.appId;
                // appId must not be null, because the consent lookup below uses it.
                PreferencesHelper.checkNotNull(appId);
                // Both the source's consent state for appId and the context-level consent must be
                // granted; otherwise a warning is logged and null is returned.
                if (source.getConsentState(appId).isGranted()
                        && ConsentUtils.checkConsent(consentSettings.context).isGranted()) {
                    appInstanceId = source.getAppInstanceId(consentSettings).get();
                } else {
                    source.getLogger().warning.log("Analytics storage consent denied. Returning null app instance id");
                }
                return appInstanceId;
            }
        }
    }

    public TaskCallable2(AuthManager authManager, String str, int kind) {
        this.kind = kind;
        this.file = authManager;
        this.arg = str;
    }

    public TaskCallable2(AnalyticsHelper analyticsHelper, String str, int kind) {
        this.kind = kind;
        this.file = analyticsHelper;
        this.arg = str;
    }

    public TaskCallable2(AppInstanceIdSource source, ConsentSettings consentSettings, int kind) {
        this.kind = kind;
        this.arg = source;
        this.file = consentSettings;
    }

    private final int kind;
    final Object arg;
    final Object file;
}
