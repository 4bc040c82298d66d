/*
 * Flutter plugin that reports the default display's metrics over a method channel. Attaching
 * stores the application context and registers this handler, and detaching undoes both. Each call
 * reads fresh metrics, so rotation or mode changes show up.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers "getScreenInfo" with the default display's size in pixels ("width", "height"), its
 * density ("density") and refresh rate in Hz ("refreshRate").
 */
public final class ScreenPlugin implements FlutterPlugin, MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        channel = new MethodChannel(binding.getBinaryMessenger(), "cloudcast.google.com/screen_info");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unregistering first stops the engine routing calls here before the references are
        // dropped.
        channel.setMethodCallHandler(null);
        channel = null;
        context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        if (!"getScreenInfo".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // getRealMetrics gives the full display size, including areas taken by system bars, rather
        // than the app window's size.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        Map<String, Object> info = new HashMap<>();
        info.put("width", metrics.widthPixels);
        info.put("height", metrics.heightPixels);
        // Float values are widened to Double so Dart receives a double; width and height stay
        // Integer.
        info.put("density", (double) metrics.density);
        info.put("refreshRate", (double) display.getRefreshRate());
        result.success(info);
    }
}
