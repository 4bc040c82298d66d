/*
 * Bridges a Flutter method channel to the current activity's window. The engine binding creates
 * the channel and makes this object its handler, while the activity binding callbacks keep
 * activity current. onMethodCall reads that field on each call, so the channel and the activity
 * come and go independently.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

/**
 * The activity's system bars for Dart: "setImmersive" hides them (argument true) or shows them,
 * "setLightStatusBars" switches to dark status bar icons (true) or light ones. Without an
 * activity both answer the error "NO_ACTIVITY".
 */
public final class SystemUiPlugin implements FlutterPlugin, ActivityAware, MethodCallHandler {
    /** Hide both bars; they come back for a while on a swipe from the edge. */
    private static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private MethodChannel channel;
    /**
     * Null between a detach and the next attach, including across a configuration change, so calls
     * in that window get NO_ACTIVITY.
     */
    private Activity activity;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "cloudcast.google.com/system_ui");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // The handler is cleared before the reference is dropped, so messages arriving after
        // detach no longer reach this object.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        activity = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        // A reattach after a configuration change may bring a new activity instance, so the field
        // is read again from the binding.
        activity = binding.getActivity();
    }

    @Override
    public final void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        // The method name is checked first, so an unknown method gets notImplemented even while no
        // activity is attached.
        if (!"setImmersive".equals(call.method) && !"setLightStatusBars".equals(call.method)) {
            result.notImplemented();
            return;
        }
        if (activity == null) {
            result.error("NO_ACTIVITY", "No activity is attached", null);
            return;
        }
        // Anything other than a Boolean true, such as null or a string, counts as false; a call
        // without arguments therefore shows the bars, or asks for light icons.
        boolean enabled = Boolean.TRUE.equals(call.arguments());
        if ("setImmersive".equals(call.method)) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // Only the three immersive bits change and the rest are kept; if the flags already
            // held other bits, enabling ORs the three in and disabling masks just those three out.
            decorView.setSystemUiVisibility(enabled ? flags | IMMERSIVE_FLAGS : flags & ~IMMERSIVE_FLAGS);
        } else {
            // A new helper wraps the window on each call; no helper state is kept between calls.
            new ImmersiveWindowHelper(activity.getWindow()).setLightStatusBars(enabled);
        }
        result.success(null);
    }
}
