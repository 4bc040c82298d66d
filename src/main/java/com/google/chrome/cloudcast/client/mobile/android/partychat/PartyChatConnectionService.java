/*
 * Flutter plugin that loads the partychat native library when the class initializes and, on each
 * attach to a Flutter engine, passes that engine's application context to native code through
 * nativeInstall.
 */
package com.google.chrome.cloudcast.client.mobile.android.partychat;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Flutter plugin that hands the application context to the native party chat library.
 */
public class PartyChatConnectionService implements FlutterPlugin {

  static {
    System.loadLibrary("partychat");
  }

  @Override
  public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
    Context applicationContext = binding.getApplicationContext();

    nativeInstall(applicationContext);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {}

  private static native void nativeInstall(Context context);
}
