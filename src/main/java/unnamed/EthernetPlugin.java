/*
 * Answers isOnEthernet with whether the system's active network uses an ethernet transport, and
 * answers every other method with notImplemented. The ConnectivityManager is fetched once in the
 * constructor and queried on each call.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class EthernetPlugin implements MethodChannel.MethodCallHandler {
    private final ConnectivityManager connectivityManager;

    public EthernetPlugin(Context context) {
        connectivityManager = context.getSystemService(ConnectivityManager.class);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (!LangUtils.areEqual(call.method, "isOnEthernet")) {
            result.notImplemented();
            return;
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        boolean onEthernet;
        // No active network gives false rather than an error; null capabilities, returned for a
        // network the system no longer knows, also give false.
        if (activeNetwork == null) {
            onEthernet = false;
        } else {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Transport 3 is ethernet.
            onEthernet = networkCapabilities != null && networkCapabilities.hasTransport(3);
        }
        result.success(onEthernet);
    }
}
