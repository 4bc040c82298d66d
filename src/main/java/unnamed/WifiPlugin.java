/*
 * Flutter plugin whose only supported method-channel call is getWifiPassword. That call takes
 * serialized WifiPasswordRequest bytes, builds a device certificate and key-management info from
 * them, and runs a remote API call through CastApiClient. Listeners on the returned task complete
 * the Result on success, cancellation or failure; a parse failure is answered directly with an
 * error. Any other method is logged and answered as not implemented, and context and channel exist
 * only between attach and detach.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public final class WifiPlugin implements FlutterPlugin, MethodCallHandler
{
    private Context context;
    private MethodChannel channel;
    
    @Override
    public final void onAttachedToEngine(final FlutterPluginBinding flutterPluginBinding) {
        this.context = flutterPluginBinding.getApplicationContext();
        (this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "stadia.google.com/wifi")).setMethodCallHandler(this);
    }
    
    @Override
    public final void onMethodCall(final MethodCall methodCall, final Result result) {
        final String methodName = String.valueOf(methodCall.method);
        if (methodName.length() != 0) {
            "onMethodCall".concat(methodName);
        }
        final String method = methodCall.method;
        // A switch on a String throws NullPointerException if method is null.
        switch (method) {
            case "getWifiPassword": {
                // arguments is cast straight to byte[]; a call sent with another argument type
                // throws ClassCastException here.
                final byte[] bytes = (byte[])methodCall.arguments();
                WifiPasswordRequest request;
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException)null;
                    }
                    final ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
                    // Parsed against an empty extension registry; a malformed payload goes to the
                    // catch, which answers INVALID_REQUEST with the stack trace.
                    request = ProtoLiteBase.parseFrom(WifiPasswordRequest.DEFAULT_INSTANCE, bytes, registry);
                }
                catch (final InvalidProtocolBufferException ex) {
                    result.error("INVALID_REQUEST", "Error parsing password request", Log.getStackTraceString(ex));
                    return;
                }
                CertificateSpec certificate = request.certificate;
                if (certificate == null) {
                    // A missing certificate falls back to its default instance, so the fields read
                    // below then come from the default.
                    certificate = CertificateSpec.DEFAULT_INSTANCE;
                }
                final String formatted = String.format("", certificate.prefix, certificate.user, certificate.domain, certificate.realm, certificate.suffix);
                // altNames is copied into a String array for the certificate constructor.
                final DeviceCertificate deviceCertificate = new DeviceCertificate(certificate.name, certificate.altNames.toArray(new String[0]), formatted, certificate.type);
                final CastApiClient client = CastClientProvider.getClient(this.context);
                client.toString();
                final WifiNetwork network = request.network;
                // The same default-instance fallback applies to a missing network.
                final String ssid = ((network == null) ? WifiNetwork.DEFAULT_INSTANCE : network).ssid;
                // Capacity is the ssid length plus two for the quotes; for example, ssid HomeNet
                // becomes the nine-character "HomeNet" with its quotes.
                final StringBuilder sb = new StringBuilder(String.valueOf(ssid).length() + 2);
                sb.append("\"");
                sb.append(ssid);
                sb.append("\"");
                final WifiNetwork network2 = request.network;
                final String security = ((network2 == null) ? WifiNetwork.DEFAULT_INSTANCE : network2).security;
                final KeyManagementInfo keyManagementInfo = new KeyManagementInfo(sb.toString(), security, 1);
                final ApiCallBuilder callBuilder = CastApi.builder();
                callBuilder.methodKey = 8416;
                callBuilder.remoteCall = new ServiceCallAction(keyManagementInfo, deviceCertificate, 0);
                // All three listeners below share result, so whichever outcome fires is the one
                // that answers the call.
                final ListenableTask task = client.execute(callBuilder.build());
                task.addSuccessListener(new PasswordResultListener(keyManagementInfo, result, 1));
                task.addCanceledListener(new CanceledCallback(result, 2, null));
                task.addFailureListener(new FailureForwarder(result, 4));
                return;
            }
            default: {
                final String unknownMethod = String.valueOf(method);
                // Unknown methods are logged with their name before the reply of not implemented.
                Log.w("WifiPluginService", (unknownMethod.length() != 0) ? "Not implemented: ".concat(unknownMethod) : new String("Not implemented: "));
                result.notImplemented();
                return;
            }
        }
    }
    
    @Override
    public final void onDetachedFromEngine(final FlutterPluginBinding flutterPluginBinding) {
        // Throws NullPointerException if called without a preceding attach, because channel is
        // still null.
        this.channel.setMethodCallHandler(null);
        this.channel = null;
        this.context = null;
    }
}
