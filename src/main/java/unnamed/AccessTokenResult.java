/*
 * Forwards only the "accessToken" value of a successful map reply to the sink result; the first
 * result is handed to ResultDelegate.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

final class AccessTokenResult extends ResultDelegate {
    final MethodChannel.Result sink;

    public AccessTokenResult(MethodChannel.Result result, MethodChannel.Result result2) {
        super(result);
        this.sink = result2;
    }

    @Override
    public final void success(Object obj) {
        this.sink.success(((Map) obj).get("accessToken"));
    }
}
