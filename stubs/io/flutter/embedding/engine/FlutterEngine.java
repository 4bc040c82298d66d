// Stands in for the Flutter embedding: one engine, with its Dart executor (the messenger) and its
// plugins. No Dart runs and nothing is drawn.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/** An engine: plugins added to it are attached with its messenger and the application context. */
public final class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterEngineConnectionRegistry pluginRegistry;

    /**
     * {@code dartVmArgs} and {@code automaticallyRegisterPlugins} are taken and unused: there is
     * no Dart VM, and the app registers its plugins itself.
     */
    public FlutterEngine(Context context, String[] dartVmArgs, boolean automaticallyRegisterPlugins) {
        pluginRegistry = new FlutterEngineConnectionRegistry(
                new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    /** Where the activity is attached and its results and intents come in. */
    public FlutterEngineConnectionRegistry getActivityControlSurface() {
        return pluginRegistry;
    }

    /** Detaches every plugin; the engine is not used after this. */
    public void destroy() {
        pluginRegistry.removeAll();
    }
}
