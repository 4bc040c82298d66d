/*
 * Flutter plugin that answers get_and_set_cookies calls on its method channel. It passes the
 * account name, the URL and the pending Result to a TaskRunnable run on AsyncTask's shared
 * executor, so the handler returns without waiting for the work. context and channel live from
 * onAttachedToEngine to onDetachedFromEngine, and any other method is reported as not implemented.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

public final class WebLoginHelperPlugin implements FlutterPlugin, MethodCallHandler
{
    public Context context;
    private MethodChannel channel;
    /**
     * Bound to the main looper, so work posted here runs on the main thread.
     */
    public final Handler mainHandler;
    
    public WebLoginHelperPlugin() {
        this.mainHandler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public final void onAttachedToEngine(final FlutterPluginBinding flutterPluginBinding) {
        this.context = flutterPluginBinding.getApplicationContext();
        (this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "cloudcast.google.com/web_login_helper")).setMethodCallHandler(this);
    }
    
    @Override
    public final void onMethodCall(final MethodCall methodCall, final Result result) {
        if (methodCall.method.equals("get_and_set_cookies")) {
            // Both arguments are cast to String; an absent key gives null, which TaskRunnable
            // receives as is.
            AsyncTask.execute(new TaskRunnable(this, (String)methodCall.argument("account_name"), (String)methodCall.argument("url"), result, 16));
        }
        else {
            result.notImplemented();
        }
    }
    
    @Override
    public final void onDetachedFromEngine(final FlutterPluginBinding flutterPluginBinding) {
        // Must follow onAttachedToEngine; with channel still null, this line throws
        // NullPointerException.
        this.channel.setMethodCallHandler(null);
        this.channel = null;
        this.context = null;
    }
}
