/*
 * Registers a method channel when the Flutter engine attaches and removes it on detach. In
 * between, onMethodCall reads the last battery broadcast and replies with a map holding a level
 * and a charging flag. context and channel are set on attach and cleared on detach, and
 * onMethodCall reads context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers "getBatteryState" with the battery level in percent ("level", -1 when unknown) and
 * whether the device is charging ("charging").
 */
public final class BatteryPlugin implements FlutterPlugin, MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        // Takes the application context, not an activity, so the plugin holds no activity while
        // attached.
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "cloudcast.google.com/battery");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The handler is removed before the channel is dropped, so no further calls reach this
        // plugin.
        channel.setMethodCallHandler(null);
        channel = null;
        context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        if (!"getBatteryState".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // The battery broadcast is sticky, so registering without a receiver returns the last one.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // These defaults are sent when no broadcast is returned: level -1 and not charging.
        int level = -1;
        boolean charging = false;
        if (battery != null) {
            int rawLevel = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Both extras must be present and scale must be positive, which also rules out
            // dividing by zero. For example, level 37 of scale 50 gives 37*100/50 = 74. Integer
            // division rounds down, so 199 of 200 gives 99.
            if (rawLevel >= 0 && scale > 0) {
                level = rawLevel * 100 / scale;
            }
            int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery is reported as charging too. Any other status, including a missing
            // one (-1), gives false.
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        }
        Map<String, Object> state = new HashMap<>();
        state.put("level", level);
        state.put("charging", charging);
        result.success(state);
    }
}
