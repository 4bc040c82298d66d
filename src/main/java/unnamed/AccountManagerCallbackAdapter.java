/*
 * Routes an AccountManager callback to a SignInPlugin handler chosen by an integer kind, passing
 * along the pending channel result. The constructor decides what target holds: kind 0 expects an
 * AccountManager, any other kind a SignInPlugin. A mismatch between constructor and kind fails
 * with ClassCastException in run.
 */
package unnamed;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;

import io.flutter.plugin.common.MethodChannel;

public final class AccountManagerCallbackAdapter implements AccountManagerCallback {
    private final int kind;
    public final Object target;
    public final MethodChannel.Result result;

    public AccountManagerCallbackAdapter(SignInPlugin signInManager, MethodChannel.Result result, int kind) {
        this.kind = kind;
        this.target = signInManager;
        this.result = result;
    }

    @Override
    public final void run(AccountManagerFuture future) {
        switch (this.kind) {
            case 0:
                // handleAuthTokenUrl is static, so the AccountManager is passed as an argument
                // instead of being the receiver.
                SignInPlugin.handleAuthTokenUrl(this.result, (AccountManager) this.target, future);
                break;
            default:
                SignInPlugin signInManager = (SignInPlugin) this.target;
                MethodChannel.Result callResult = this.result;
                signInManager.handleAccountResult(callResult, future);
        }
    }


    public AccountManagerCallbackAdapter(MethodChannel.Result result, AccountManager accountManager, int kind) {
        this.kind = kind;
        this.result = result;
        this.target = accountManager;
    }
}
