// Stands in for the Flutter embedding: the engine's plugins, the activity they are attached to,
// and the dispatch of that activity's results and intents to the plugins' listeners.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plugins are attached to the engine as they are added, and activity-aware ones to the engine's
 * activity while it has one. Plugins registered by name (through a registrar) are kept as names.
 */
public final class FlutterEngineConnectionRegistry implements PluginRegistry {

    private static final String TAG = "FlutterEngine";

    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private final Set<String> registrarKeys = new HashSet<>();
    private Binding activityBinding;
    /** Set while the activity is away for a configuration change. */
    private boolean detachedForConfigChange;

    FlutterEngineConnectionRegistry(FlutterPlugin.FlutterPluginBinding pluginBinding) {
        this.pluginBinding = pluginBinding;
    }

    /** The messenger and application context plugins get, registrars included. */
    public FlutterPlugin.FlutterPluginBinding getPluginBinding() {
        return pluginBinding;
    }

    @Override
    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            Log.w(TAG, "Plugin " + plugin.getClass().getName() + " is already added; ignored");
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(pluginBinding);
        if (plugin instanceof ActivityAware && activityBinding != null) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    /** Whether a plugin of that class name was added, or a registrar taken under that name. */
    public boolean hasPlugin(String pluginKey) {
        if (registrarKeys.contains(pluginKey)) {
            return true;
        }
        for (Class<? extends FlutterPlugin> type : plugins.keySet()) {
            if (type.getName().equals(pluginKey)) {
                return true;
            }
        }
        return false;
    }

    /** Marks the name as registered; a name can be taken only once. */
    public void addRegistrarKey(String pluginKey) {
        if (!registrarKeys.add(pluginKey)) {
            throw new IllegalStateException("Plugin name " + pluginKey + " is already registered");
        }
    }

    /** Attaches the activity-aware plugins to the activity, after a configuration change as a reattach. */
    public void attachToActivity(Activity activity) {
        if (activityBinding != null) {
            detachFromActivity();
        }
        activityBinding = new Binding(activity);
        boolean reattach = detachedForConfigChange;
        detachedForConfigChange = false;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                if (reattach) {
                    ((ActivityAware) plugin).onReattachedToActivityForConfigChanges(activityBinding);
                } else {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        }
    }

    public void detachFromActivityForConfigChanges() {
        if (activityBinding == null) {
            return;
        }
        detachedForConfigChange = true;
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivityForConfigChanges();
            }
        }
        activityBinding = null;
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
        activityBinding = null;
    }

    /** Every listener hears the result; returns whether one of them handled it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        if (activityBinding != null) {
            for (io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener
                    : new ArrayList<>(activityBinding.activityResultListeners)) {
                handled = listener.onActivityResult(requestCode, resultCode, data) || handled;
            }
        }
        return handled;
    }

    public void onNewIntent(Intent intent) {
        if (activityBinding != null) {
            for (io.flutter.plugin.common.PluginRegistry.NewIntentListener listener
                    : new ArrayList<>(activityBinding.newIntentListeners)) {
                listener.onNewIntent(intent);
            }
        }
    }

    /** Every listener hears the answer; returns whether one of them handled it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        if (activityBinding != null) {
            for (io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener
                    : new ArrayList<>(activityBinding.permissionsResultListeners)) {
                handled = listener.onRequestPermissionsResult(requestCode, permissions, grantResults) || handled;
            }
        }
        return handled;
    }

    /** Detaches every plugin, from the activity first. */
    void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : new ArrayList<>(plugins.values())) {
            plugin.onDetachedFromEngine(pluginBinding);
        }
        plugins.clear();
        registrarKeys.clear();
    }

    private static final class Binding implements ActivityPluginBinding {
        private final Activity activity;
        final List<io.flutter.plugin.common.PluginRegistry.ActivityResultListener> activityResultListeners =
                new ArrayList<>();
        final List<io.flutter.plugin.common.PluginRegistry.NewIntentListener> newIntentListeners = new ArrayList<>();
        final List<io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener>
                permissionsResultListeners = new ArrayList<>();

        Binding(Activity activity) {
            this.activity = activity;
        }

        @Override
        public Activity getActivity() {
            return activity;
        }

        @Override
        public void addRequestPermissionsResultListener(
                io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionsResultListeners.add(listener);
        }

        @Override
        public void removeRequestPermissionsResultListener(
                io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener listener) {
            permissionsResultListeners.remove(listener);
        }

        @Override
        public void addActivityResultListener(io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            activityResultListeners.add(listener);
        }

        @Override
        public void removeActivityResultListener(
                io.flutter.plugin.common.PluginRegistry.ActivityResultListener listener) {
            activityResultListeners.remove(listener);
        }

        @Override
        public void addOnNewIntentListener(io.flutter.plugin.common.PluginRegistry.NewIntentListener listener) {
            newIntentListeners.add(listener);
        }

        @Override
        public void removeOnNewIntentListener(io.flutter.plugin.common.PluginRegistry.NewIntentListener listener) {
            newIntentListeners.remove(listener);
        }
    }
}
