package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Sends a map as the success reply of a method call, from the thread it is posted to. Kind 7, the
 * account state after a sign-in, is the only kind; the source is the result that posted it.
 */
final class EventRunnable implements Runnable {
    final MethodChannel.Result result;
    final Map map;

    EventRunnable(AccountStateTokenResult source, MethodChannel.Result result, Map map, int kind) {
        this.result = result;
        this.map = map;
    }

    @Override
    public final void run() {
        result.success(map);
    }
}
