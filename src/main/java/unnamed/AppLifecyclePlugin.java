/*
 * Counts started activities through the Application's lifecycle callbacks, answers Dart's
 * foreground question from that count, and sends a change over the method channel whenever the
 * count leaves or returns to zero. onAttachedToEngine registers the callbacks and the channel
 * handler; onDetachedFromEngine undoes both and nulls the channel, and the callbacks check for a
 * null channel before sending. The count is read and changed without a lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

/**
 * Tells Dart whether the app is in the foreground: "isInForeground" answers it, and
 * "onForegroundChanged" is sent with the new value when the first activity starts or the last
 * one stops.
 */
public final class AppLifecyclePlugin implements FlutterPlugin, MethodCallHandler, Application.ActivityLifecycleCallbacks {
    private MethodChannel channel;
    private Application application;
    /**
     * Activities started but not yet stopped since the callbacks were registered; zero means the
     * app is in the background.
     */
    private int startedActivities;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        Context context = binding.getApplicationContext();
        // Only an Application can register lifecycle callbacks; with any other context the count
        // stays at zero, so isInForeground answers false.
        if (context instanceof Application) {
            application = (Application) context;
            application.registerActivityLifecycleCallbacks(this);
        }
        channel = new MethodChannel(binding.getBinaryMessenger(), "cloudcast.google.com/app_lifecycle");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        if ("isInForeground".equals(call.method)) {
            // True for any count above zero, e.g. still true at 1 after the second of two started
            // activities has stopped.
            result.success(startedActivities > 0);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // The post-increment compares the old count: going from 0 to 1 sends true once, while
        // going from 1 to 2 sends nothing.
        if (startedActivities++ == 0 && channel != null) {
            channel.invokeMethod("onForegroundChanged", true);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // An activity that started before this plugin attached may stop without a counted start.
        if (startedActivities > 0 && --startedActivities == 0 && channel != null) {
            // Reached only when the count drops from 1 to 0, so false is sent once for each return
            // to the background.
            channel.invokeMethod("onForegroundChanged", false);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
