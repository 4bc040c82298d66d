/*
 * Bridge between a Flutter binary message channel and a native WebRTC RPC delegate reached through
 * WebRtcRpcJniInterface. Messages from the UI arrive in onMessage, are placed in a direct
 * ByteBuffer and passed to the native delegate with their position and length. Bytes handed to
 * onMessageToUi are copied into a direct buffer and posted as a TaskRunnable4 to the main thread.
 * The native handle is created once in the constructor and is used for every forwarded message.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.webrtc.WebRtcRpcJniInterface;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler;
import io.flutter.plugin.common.BinaryMessenger.BinaryReply;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class WebRtcRpcPlugin implements BinaryMessageHandler
{
    private final ConnectivityManager connectivityManager;
    /**
     * Handle returned by nativeCreateWebRtcRpcDelegate; it is passed back on every
     * nativeOnMessageFromUi call.
     */
    private final long nativeDelegate;
    private final WebRtcRpcJniInterface jniInterface;
    private final Handler mainHandler;
    public final BinaryMessenger messenger;

    public WebRtcRpcPlugin(final Context context, final BinaryMessenger binaryMessenger) {
        final WebRtcRpcJniInterface webRtcRpcJniInterface = new WebRtcRpcJniInterface();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Looked up once here; getNonMobileActiveIpAddresses depends on it.
        this.connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        this.messenger = binaryMessenger;
        this.messenger.setMessageHandler("cloudcast.google.com/webrtc_rpc", this);
        this.jniInterface = webRtcRpcJniInterface;
        // Passes this plugin and false to the native factory and keeps the returned handle for
        // later calls.
        this.nativeDelegate = this.jniInterface.nativeCreateWebRtcRpcDelegate(this, false);
    }

    /**
     * Returns the addresses of the active network only when that network reports transport 1 or 3;
     * every failure case logs and yields an empty array, never null.
     */
    private String[] getNonMobileActiveIpAddresses() {
        final ArrayList<String> list = new ArrayList<String>();
        final Network activeNetwork = this.connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            Log.e("WebRtcRpcPluginService", "Failed to get active network");
            return list.toArray(new String[0]);
        }
        final NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        // A null capabilities object is treated the same as a network that has neither transport.
        if (networkCapabilities == null || (!networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(3))) {
            Log.e("WebRtcRpcPluginService", "Active network is not on Wifi or Ethernet");
            return list.toArray(new String[0]);
        }
        final LinkProperties linkProperties = this.connectivityManager.getLinkProperties(activeNetwork);
        if (linkProperties == null) {
            Log.e("WebRtcRpcPluginService", "Failed to get link properties for active network");
            return list.toArray(new String[0]);
        }
        // Each link address contributes one entry, so a network with one IPv4 and one IPv6 address
        // gives two strings.
        for (final LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
            list.add(linkAddress.getAddress().getHostAddress());
        }
        return list.toArray(new String[0]);
    }

    private void onMessageToUi(final byte[] array) {
        // Copying into a new direct buffer gives the posted task its own storage, independent of
        // the caller's array.
        final ByteBuffer direct = ByteBuffer.allocateDirect(array.length);
        direct.put(array);
        this.mainHandler.post(new TaskRunnable4(this, direct, 16));
    }

    private void audioFromNative(final String s, final byte b, final long n, final byte[] array) {
    }

    @Override
    public final void onMessage(final ByteBuffer message, final BinaryReply binaryReply) {
        if (message == null) {
            // A null buffer is rejected before any native call.
            throw new IllegalArgumentException("ByteBuffer provided to WebRtcRpcPluginService must not be null");
        }
        final ByteBuffer allocateDirect;
        // Native code receives a direct buffer; a heap buffer is copied first, which consumes the
        // source's remaining bytes.
        if (!message.isDirect()) {
            allocateDirect = ByteBuffer.allocateDirect(message.remaining());
            allocateDirect.put(message);
            ((Buffer)allocateDirect).flip();
        }
        else {
            // A direct buffer goes through unchanged, so its position may be nonzero, which is why
            // the position is passed along.
            allocateDirect = message;
        }
        // Example: a heap message with 12 bytes remaining becomes a 12-byte direct buffer flipped
        // to position 0, so native code gets offset 0 and length 12.
        this.jniInterface.nativeOnMessageFromUi(this.nativeDelegate, allocateDirect, allocateDirect.position(), allocateDirect.remaining());
        // The reply carries no data and is sent only after the native call returns.
        binaryReply.reply(null);
    }
}
