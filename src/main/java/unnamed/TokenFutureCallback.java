/*
 * Delivers an access-token future to a channel result as a map with the key "accessToken", the
 * same key AccessTokenResult reads. On a user-recoverable auth failure in interactive mode, it
 * starts the recovery activity through AuthManager when an activity exists and no recovery is
 * pending. Every other failure becomes an error reply.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.UserRecoverableAuthException;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class TokenFutureCallback implements FutureCallback<String> {
    final String scope;

    public TokenFutureCallback(AuthManager manager, MethodChannel.Result result, boolean interactive, String scope) {
        this.owner = manager;
        this.result = result;
        this.interactive = interactive;
        this.scope = scope;
    }

    @Override
    public final void complete(Future<String> future) {
        try {
            // getResult throws ExecutionException when the token job failed.
            String accessToken = FutureUtils.getResult(future);
            HashMap map = new HashMap();
            map.put("accessToken", accessToken);
            this.result.success(map);
        } catch (ExecutionException e) {
            // Only a UserRecoverableAuthException cause gets the "user_recoverable_auth" code; any
            // other cause is reported as "exception" with the cause's message.
            if ((e.getCause() instanceof UserRecoverableAuthException)) {
                if (interactive) {
                    AuthManager manager = this.owner;
                    // A pending request prevents a second recovery, and the call falls through to
                    // the plain error below.
                    if (manager.pendingRequest == null) {
                        Activity activity = manager.activity;
                        // Without an activity, recovery cannot start, so the error text says so
                        // and appends the exception message; valueOf turns a null message into
                        // "null".
                        if (activity == null) {
                            MethodChannel.Result callResult = this.result;
                            String causeMessage = String.valueOf(e.getLocalizedMessage());
                            String string = causeMessage.length() != 0 ? "Cannot recover auth because app is not in foreground. ".concat(causeMessage) : new String("Cannot recover auth because app is not in foreground. ");
                            callResult.error("user_recoverable_auth", string, null);
                            return;
                        } else {
                            // startRecovery records the method name, result and scope before the
                            // activity starts; 53294 is the request code the returned activity
                            // result will carry.
                            manager.startRecovery("getTokens", this.result, this.scope);
                            Intent recoveryIntent = ((UserRecoverableAuthException) e.getCause()).intent;
                            // The recovery intent is copied, and a null intent is passed as null.
                            activity.startActivityForResult(recoveryIntent != null ? new Intent(recoveryIntent) : null, 53294);
                            return;
                        }

                    }
                }
                // Non-interactive calls, and interactive calls with a recovery already pending,
                // end here.
                this.result.error("user_recoverable_auth", e.getLocalizedMessage(), e);
            } else {
                this.result.error("exception", e.getCause().getMessage(), e);
            }

        }
    }

    final boolean interactive;
    final AuthManager owner;
    final MethodChannel.Result result;
}
