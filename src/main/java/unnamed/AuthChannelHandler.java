/*
 * Handles "get_auth_token" calls that arrive on a platform method channel. register attaches a
 * handler built from the registrar's context. onMethodCall turns the call's account name and scope
 * list into an account, an "oauth2:"-prefixed scope string and an options bundle, then hands them
 * with the pending result to a BatchTaskRunnable on a background executor. Every other method name
 * is answered as not implemented.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.List;

public final class AuthChannelHandler implements MethodChannel.MethodCallHandler
{
    public final Context context;
    /**
     * Bound to the main looper, whichever thread constructs this handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final int DEFAULT_FLAG = 0;
    private static final ServiceHelper SPACE_JOINER = ServiceHelper.ofString(" ");

    private AuthChannelHandler(final Context context)
    {
        super();
        this.context = context;
    }

    public static void register(final PluginRegistry.Registrar registrar)
    {
        // Only calls sent on a channel with exactly this name reach the handler.
        new MethodChannel(registrar.messenger(), "stadia.google.com/snowcone_auth")
                .setMethodCallHandler(new AuthChannelHandler(registrar.context()));
    }

    @Override
    public final void onMethodCall(final MethodCall call, final MethodChannel.Result result)
    {
        if (!call.method.equals("get_auth_token"))
        {
            result.notImplemented();
            return;
        }
        final String accountName = call.argument("account_name");
        final List<String> scopes = call.argument("scopes_codes");
        // The Account constructor rejects an empty or null name with IllegalArgumentException, so
        // a call without "account_name" fails here before anything is queued.
        final Account credentialToken = new Account(accountName, "com.google");
        final String scopeCodeString = "oauth2:".concat(String.valueOf(SPACE_JOINER.joinIterable(scopes)));
        final Bundle bundle = new Bundle();
        // The bundle asks for "UseCache" to be false and travels with the request to the runnable.
        bundle.putBoolean("UseCache", false);
        // AsyncTask.execute runs the runnable on the shared serial background executor. This
        // method returns without answering result; result is passed on with the request.
        AsyncTask.execute(new BatchTaskRunnable(this, credentialToken, scopeCodeString, bundle, result, 3));
    }
}
