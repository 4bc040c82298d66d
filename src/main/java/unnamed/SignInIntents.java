package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * The intents that start a Google sign-in. The sign-in screen answers with the account under
 * "googleSignInAccount", or with the failure's Status under "googleSignInStatus".
 */
public final class SignInIntents {
    public static final DebugLog logger = new DebugLog("SignInIntents");

    private SignInIntents() {}

    /** Starts the sign-in screen of this app's package with the options under "config". */
    public static Intent create(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage(context.getPackageName());
        Bundle config = new Bundle();
        config.putParcelable("config", options);
        intent.putExtra("config", config);
        return intent;
    }

    /** Drops the signed-in account and what was saved with it. */
    public static void clearLocalData(Context context) {
        SignInPrefs.getInstance(context).clear();
    }

    /** Writes debug messages under one tag. */
    public static final class DebugLog {
        private final String tag;

        DebugLog(String tag) {
            this.tag = tag;
        }

        public final void log(String message) {
            Log.d(tag, message);
        }
    }
}
