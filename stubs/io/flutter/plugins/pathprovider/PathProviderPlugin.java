// Stands in for the Flutter embedding: the PathProviderPlugin that MobileApplication registers.
// It attaches and does nothing else.
package io.flutter.plugins.pathprovider;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** Registered by the app; it serves no channel here. */
public final class PathProviderPlugin implements FlutterPlugin {

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {}

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {}
}
