// Stands in for the Flutter embedding: what an activity-aware plugin gets from the engine's
// activity.
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import io.flutter.plugin.common.PluginRegistry;

/** The activity, and listeners for the results and intents it receives. */
public interface ActivityPluginBinding {

    Activity getActivity();

    void addRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);

    void removeRequestPermissionsResultListener(PluginRegistry.RequestPermissionsResultListener listener);

    void addActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void removeActivityResultListener(PluginRegistry.ActivityResultListener listener);

    void addOnNewIntentListener(PluginRegistry.NewIntentListener listener);

    void removeOnNewIntentListener(PluginRegistry.NewIntentListener listener);
}
