/*
 * Ignores the value of a successful reply and sends the map given at construction to the sink
 * instead; other callbacks are left to ResultDelegate.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class MapResult extends ResultDelegate {
    final MethodChannel.Result sink;
    final Map map;

    public MapResult(MethodChannel.Result result, MethodChannel.Result result2, Map map) {
        super(result);
        this.sink = result2;
        this.map = map;
    }

    @Override
    public final void success(Object object) {
        sink.success(this.map);
    }
}
