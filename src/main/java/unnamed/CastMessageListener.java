/*
 * Forwards each message received on a Cast namespace to Flutter as a "messageReceived" method
 * call. The map argument carries the sender's device id, the namespace and the message text. The
 * plugin's channel field is read at delivery time, so the plugin has to be attached when a message
 * arrives.
 */
package unnamed;

import com.google.android.gms.cast.CastDevice;

import java.util.HashMap;

final class CastMessageListener implements CastMessageCallback {
    final CastPlugin plugin;

    public void onMessageReceived(CastDevice device, String namespace, String message) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("device_id", device.getDeviceId());
        hashMap.put("namespace", namespace);
        hashMap.put("message", message);
        plugin.channel.invokeMethod("messageReceived", hashMap);
    }

    public CastMessageListener(CastPlugin plugin) {
        this.plugin = plugin;
    }
}
