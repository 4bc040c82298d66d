/*
 * Registers a method channel when attached to a Flutter engine and answers getDevices by scanning
 * the input devices and returning a map for each one with a gamepad or joystick source.
 */
package unnamed;

import android.view.InputDevice;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers "getDevices" with the connected game controllers: for each its "id", "name",
 * "vendorId" and "productId".
 */
public final class DeviceListPlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        // The channel name must match the one the Dart side opens, or calls never reach this
        // handler.
        channel = new MethodChannel(binding.getBinaryMessenger(), "cloudcast.google.com/device_list");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Clearing the handler stops the engine from calling into this plugin after detach.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        if (!"getDevices".equals(call.method)) {
            result.notImplemented();
            return;
        }
        List<Map<String, Object>> devices = new ArrayList<>();
        // A device can disconnect between listing its id and looking it up, which makes getDevice
        // return null.
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device == null) {
                continue;
            }
            // Each source constant spans several bits, so the mask must match in full rather than
            // merely overlap.
            int sources = device.getSources();
            // Gamepads and joysticks only; keyboards and touch screens are not controllers.
            if ((sources & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD
                    && (sources & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
                continue;
            }
            Map<String, Object> entry = new HashMap<>();
            entry.put("id", device.getId());
            entry.put("name", device.getName());
            entry.put("vendorId", device.getVendorId());
            entry.put("productId", device.getProductId());
            devices.add(entry);
        }
        // With no matching device the call still succeeds, with an empty list.
        result.success(devices);
    }
}
