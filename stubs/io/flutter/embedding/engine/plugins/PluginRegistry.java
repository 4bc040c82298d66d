// Stands in for the Flutter embedding: the plugins of one engine.
package io.flutter.embedding.engine.plugins;

/** The plugins added to an engine. */
public interface PluginRegistry {

    /** Attaches the plugin to the engine; a second plugin of the same class is ignored. */
    void add(FlutterPlugin plugin);
}
