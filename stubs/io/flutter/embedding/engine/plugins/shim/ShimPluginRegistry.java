// Stands in for the Flutter embedding: the older, name-based plugin registry laid over an
// engine's plugins.
package io.flutter.embedding.engine.plugins.shim;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Names are those of the engine's plugin classes and those registrars were taken under, so a
 * second registry over the same engine sees what the first registered.
 */
public final class ShimPluginRegistry implements PluginRegistry {

    private final FlutterEngine flutterEngine;

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    @Override
    public Registrar registrarFor(String pluginKey) {
        flutterEngine.getActivityControlSurface().addRegistrarKey(pluginKey);
        FlutterPlugin.FlutterPluginBinding binding = flutterEngine.getActivityControlSurface().getPluginBinding();
        BinaryMessenger messenger = binding.getBinaryMessenger();
        Context context = binding.getApplicationContext();
        return new Registrar() {
            @Override
            public BinaryMessenger messenger() {
                return messenger;
            }

            @Override
            public Context context() {
                return context;
            }
        };
    }

    @Override
    public boolean hasPlugin(String pluginKey) {
        return flutterEngine.getActivityControlSurface().hasPlugin(pluginKey);
    }
}
