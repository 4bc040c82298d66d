/*
 * Flutter plugin entry point that connects the "plugins.flutter.io/permissions" channel to a
 * PermissionsMethodCallHandler when attached to the engine. It then forwards Activity lifecycle
 * events: attaching or reattaching hands over the binding, and either kind of detach reverts the
 * handler to the application context. Engine detach also unregisters the channel handler and drops
 * it, after which Activity events do nothing.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.util.Objects;

public final class PermissionsPlugin implements FlutterPlugin, ActivityAware {

    private PermissionsMethodCallHandler handler;

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        // Ignores Activity events that arrive before engine attach or after engine detach.
        if (this.handler == null) return;
        this.handler.attachToActivity(activityPluginBinding);
    }

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one the Dart side uses.
        MethodChannel methodChannel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugins.flutter.io/permissions");
        PermissionsMethodCallHandler permissionsMethodCallHandler = new PermissionsMethodCallHandler(
                Objects.requireNonNull(
                        flutterPluginBinding.getApplicationContext()), methodChannel
        );
        methodChannel.setMethodCallHandler(permissionsMethodCallHandler);
        handler = permissionsMethodCallHandler;
    }

    @Override
    public final void onDetachedFromActivity() {
        if (this.handler == null) return;
        this.handler.detachFromActivity();
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        // A configuration change is handled like a full detach;
        // onReattachedToActivityForConfigChanges brings the Activity binding back.
        if (this.handler == null) return;
        this.handler.detachFromActivity();
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
        if (handler != null) {
            // Reverted before unregistering, so the Activity-backed manager's callback still runs
            // during teardown.
            handler.detachFromActivity();
            handler.channel.setMethodCallHandler(null);
        }
        handler = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        if (handler == null) return;
        handler.attachToActivity(activityPluginBinding);
    }
}
