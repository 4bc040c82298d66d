/*
 * Turns a token-style reply into an account-state map that is always delivered with success on the
 * sink. Success marks the account valid, and an error becomes a state value rather than a channel
 * error.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

final class AccountStateResult extends ResultDelegate {
    final SignInPlugin manager;
    final MethodChannel.Result sink;
    final Map stateMap;

    public AccountStateResult(SignInPlugin signInManager, MethodChannel.Result result, Map map, MethodChannel.Result result3) {
        super(result);
        this.manager = signInManager;
        this.stateMap = map;
        this.sink = result3;
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        String mapErrorCode = this.manager.mapErrorCode(errorCode);
        // The error code is mapped first; only a mapped "user_recoverable_auth" gives
        // "recoverable_auth", and any other code gives "auth_error" plus the code under "error".
        if (mapErrorCode.equals("user_recoverable_auth")) {
            stateMap.put("account_state", "recoverable_auth");
        } else {
            stateMap.put("account_state", "auth_error");
            stateMap.put("error", mapErrorCode);
        }
        // The error path still calls success, so the caller gets the map in both cases.
        this.sink.success(stateMap);
    }

    @Override
    public final void success(Object result) {
        stateMap.put("account_state", "valid");
        this.sink.success(stateMap);
    }
}
