/*
 * On success it saves the returned account data through SignInPlugin, merges it into the state map
 * marked "valid" and posts delivery to the main thread. On failure it forwards the mapped error
 * code straight to the sink.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class AccountStateTokenResult extends ResultDelegate {
    public final SignInPlugin manager;
    final MethodChannel.Result sink;
    final Map stateMap;

    public AccountStateTokenResult(SignInPlugin signInManager, MethodChannel.Result result, MethodChannel.Result result3, Map map) {
        super(result);
        this.manager = signInManager;
        this.sink = result3;
        this.stateMap = map;
    }

    @Override
    public final void error(String errorCode, String errorMessage, Object errorDetails) {
        String mapErrorCode = this.manager.mapErrorCode(errorCode);
        this.sink.error(mapErrorCode, errorMessage, errorDetails);
    }

    @Override
    public final void success(Object accountData) {
        Map map = (Map) accountData;
        this.manager.saveAccountData(map);
        this.stateMap.put("account_state", "valid");
        // The reply's keys are copied after "account_state" is set, so a reply key of that name
        // would overwrite "valid".
        this.stateMap.putAll(map);
        // Delivery is posted to the main looper, so the sink is called later on the main thread
        // rather than inside this callback; EventRunnable kind 7 gets this object, the sink and
        // the merged map.
        Handler handler = new Handler(Looper.getMainLooper());
        MethodChannel.Result result = this.sink;
        Map map2 = this.stateMap;
        handler.post(new EventRunnable(this, result, map2, 7));
    }
}
