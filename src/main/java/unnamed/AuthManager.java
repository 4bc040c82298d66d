package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The sign-in plugin's link to the account and token services. Holds the reply of the one
 * operation that waits for an activity result: a sign-in (request code 53293) or the recovery of
 * a token the user must approve (53294). A second such operation while one waits is refused.
 */
public final class AuthManager implements PluginRegistry.ActivityResultListener {
    static final int SIGN_IN_REQUEST_CODE = 53293;
    static final int RECOVER_AUTH_REQUEST_CODE = 53294;
    private static final String ACCOUNTS_AUTHORITY = "com.google.android.gms.auth.accounts";
    private static final int SERVICE_MISSING = 1;
    private static final int STATUS_NETWORK_ERROR = 7;
    private static final int STATUS_SIGN_IN_CANCELLED = 12501;

    public final Context context;
    /** The foreground activity, which sign-in and recovery screens start from; null without one. */
    public Activity activity;
    /** The OAuth scopes that "init" asked for; tokens are requested for all of them. */
    public List scopes = new ArrayList();
    public SignInClient client;
    public final TaskRunner taskRunner = new TaskRunner();
    /** The operation waiting for an activity result, or null. */
    public PendingRequest pendingRequest;

    public AuthManager(Context context) {
        this.context = context;
    }

    /**
     * The device's Google accounts, as Play services list them. ServicesNotAvailableException when
     * their accounts provider is missing.
     */
    public final Account[] getAccounts()
            throws RemoteException, ServicesNotAvailableException, ServicesRepairableException {
        ContentProviderClient provider =
                context.getContentResolver().acquireContentProviderClient(ACCOUNTS_AUTHORITY);
        if (provider == null) {
            throw new ServicesNotAvailableException(SERVICE_MISSING);
        }
        try {
            Bundle result = provider.call("get_accounts", "com.google", null);
            Parcelable[] parcelables = result == null ? null : result.getParcelableArray("accounts");
            if (parcelables == null) {
                return new Account[0];
            }
            Account[] accounts = new Account[parcelables.length];
            for (int i = 0; i < parcelables.length; i++) {
                accounts[i] = (Account) parcelables[i];
            }
            return accounts;
        } finally {
            provider.close();
        }
    }

    /** The id of the device's account with this email; blocks, so not for the main thread. */
    public final String getAccountId(String email) throws IOException, AuthException {
        return TokenFetcher.getAccountId(context, email);
    }

    /**
     * Fetches a token for all scopes in the background. callback gets {"accessToken": token}; a
     * token the user must approve first starts the approval screen when shouldRecoverAuth is set.
     */
    public final void getToken(MethodChannel.Result callback, String email, boolean shouldRecoverAuth) {
        taskRunner.execute(new TaskCallable2(this, email, 0),
                new TokenFutureCallback(this, callback, shouldRecoverAuth, email));
    }

    /** Makes result the reply of the operation now starting; throws while another one waits. */
    public final void startOperation(String method, MethodChannel.Result result) {
        setPending(new PendingRequest(method, result, null));
    }

    /** The same as startOperation, remembering the account whose token is fetched again. */
    public final void startRecovery(String method, MethodChannel.Result result, String email) {
        setPending(new PendingRequest(method, result, email));
    }

    private void setPending(PendingRequest request) {
        if (pendingRequest != null) {
            throw new IllegalStateException(
                    "Concurrent operations detected: " + pendingRequest.method + ", " + request.method);
        }
        pendingRequest = request;
    }

    public final void finishWithSuccess(Object data) {
        MethodChannel.Result result = pendingRequest.result;
        pendingRequest = null;
        result.success(data);
    }

    public final void finishWithError(String errorCode, String errorMessage) {
        MethodChannel.Result result = pendingRequest.result;
        pendingRequest = null;
        result.error(errorCode, errorMessage, null);
    }

    @Override
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingRequest == null) {
            return false;
        }
        switch (requestCode) {
            case SIGN_IN_REQUEST_CODE:
                onSignInResult(data);
                return true;
            case RECOVER_AUTH_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The user approved: the token is fetched again for the same reply, with no
                    // second recovery.
                    PendingRequest request = pendingRequest;
                    pendingRequest = null;
                    getToken(request.result, request.email, false);
                } else {
                    finishWithError("failed_to_recover_auth", "Failed attempt to recover authentication");
                }
                return true;
            default:
                return false;
        }
    }

    /** The sign-in screen answers with the account signed in, or with the status of its failure. */
    private void onSignInResult(Intent data) {
        GoogleSignInAccount account =
                data == null ? null : (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
        if (account != null) {
            Map<String, String> identity = new HashMap<>();
            identity.put("email", account.email);
            finishWithSuccess(identity);
            return;
        }
        Status status = data == null ? null : (Status) data.getParcelableExtra("googleSignInStatus");
        int code = status == null ? STATUS_SIGN_IN_CANCELLED : status.getStatusCode();
        switch (code) {
            case STATUS_SIGN_IN_CANCELLED:
                finishWithError("sign_in_canceled", "Sign in was canceled");
                return;
            case STATUS_NETWORK_ERROR:
                finishWithError("network_error", "Network error: " + code);
                return;
            default:
                finishWithError("sign_in_failed", "Sign in failed: " + code);
        }
    }

    /** The operation waiting for an activity result and its reply. */
    public static final class PendingRequest {
        final String method;
        final MethodChannel.Result result;
        /** The account of a token recovery; null for a sign-in. */
        final String email;

        PendingRequest(String method, MethodChannel.Result result, String email) {
            this.method = method;
            this.result = result;
            this.email = email;
        }
    }

    /** Runs blocking work on a background thread and hands the finished future to the main thread. */
    public static final class TaskRunner {
        private final ExecutorService executor = Executors.newCachedThreadPool();
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        public final <T> void execute(Callable<T> task, final FutureCallback<T> callback) {
            final FutureTask<T> future = new FutureTask<T>(task) {
                @Override
                protected void done() {
                    final Future<T> finished = this;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.complete(finished);
                        }
                    });
                }
            };
            executor.execute(future);
        }
    }
}
