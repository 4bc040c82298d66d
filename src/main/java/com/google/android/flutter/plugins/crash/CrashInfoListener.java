/*
 * Bridges Dart and native code over a method channel: Dart can ask for a module-list string
 * produced by a native library, or request a deliberate crash that carries a report URL. The
 * channel is created on engine attach and torn down on detach, so calls are handled only between
 * those two events.
 */
package com.google.android.flutter.plugins.crash;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import unnamed.IntentionalCrashException;

public class CrashInfoListener implements FlutterPlugin, MethodChannel.MethodCallHandler {
    static {
        // Runs once when the class is initialized, binding getModuleInfo to the native library
        // before any channel call can reach it.
        System.loadLibrary("flutter_crash_info");
    }

    @Override
    public final void onAttachedToEngine(final FlutterPluginBinding flutterPluginBinding) {
        BinaryMessenger binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        flutterPluginBinding.getApplicationContext();
        // The Dart side must use this exact channel name.
        channel = new MethodChannel(binaryMessenger, "plugins.flutter.io/crash_info");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(final FlutterPluginBinding flutterPluginBinding) {
        // Removing the handler before nulling the field stops the engine from routing further
        // calls to this instance.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public final void onMethodCall(final MethodCall methodCall, final MethodChannel.Result result) {
        switch (methodCall.method) {
            case "getModuleList":
                result.success(getModuleInfo());
                break;
            case "crashApp":
                // Deliberately crashes the app, carrying the report URL in the exception.
                String crashReportUrl = methodCall.argument("crashReportUrl");
                throw new IntentionalCrashException(crashReportUrl);
            default:
                // Any other method name, including unknown ones, is answered as not implemented.
                result.notImplemented();
        }
    }

    /**
     * Its string is passed unchanged as the success payload of getModuleList.
     */
    private static native String getModuleInfo();

    /**
     * Holds a value only between attach and detach; it is null outside that window.
     */
    private MethodChannel channel;
}
