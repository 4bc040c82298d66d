package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Makes the sign-in client for a set of options. */
public final class SignInClientFactory {
    private SignInClientFactory() {}

    /**
     * The client gets no API client: its sign-in flows start activities and its sign-out clears
     * local data, neither of which calls the service.
     */
    public static SignInClient createClient(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, null, options);
    }

    /** The client of the Play services accounts API. */
    public static AuthClient create(Context context) {
        return new AccountsApiClient(context);
    }
}
