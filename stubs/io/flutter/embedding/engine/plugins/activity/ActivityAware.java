// Stands in for the Flutter embedding: a plugin that also wants the activity the engine is shown
// in.
package io.flutter.embedding.engine.plugins.activity;

/**
 * Told when the engine's activity comes and goes. Across a configuration change the plugin is
 * detached and reattached "for config changes" instead.
 */
public interface ActivityAware {

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
