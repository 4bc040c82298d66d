/*
 * Registers itself as the handler of a named channel at construction and keeps one switch,
 * enabled, which Dart sets through setControllerNavigation and other code reads from the public
 * field.
 */
package unnamed;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerNavigationPlugin implements MethodChannel.MethodCallHandler {
    private final BinaryMessenger messenger;
    private final MethodChannel channel;
    public boolean enabled;

    public ControllerNavigationPlugin(BinaryMessenger binaryMessenger) {
        messenger = binaryMessenger;
        channel = new MethodChannel(messenger, "stadia.google.com/controller_navigation");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Any other method name is answered with notImplemented.
        if (!Intrinsics.areEqual(call.method, "setControllerNavigation")) {
            result.notImplemented();
            return;
        }
        Boolean enabledState = (Boolean) call.argument("enabled");
        // A missing or null "enabled" argument turns the switch off; for example, a call with no
        // arguments sets enabled to false.
        enabled = enabledState != null ? enabledState : false;
        String.format("SetControllerNavigationEnabled with value %b", Arrays.copyOf(new Object[]{Boolean.valueOf(enabled)}, 1));
        result.success(null);
    }
}
