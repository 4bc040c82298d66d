// Stands in for the Flutter embedding: the older way of registering plugins by name, and the
// listeners an activity's results and intents go to.
package io.flutter.plugin.common;

import android.content.Context;
import android.content.Intent;

/** Hands out a registrar per plugin name. */
public interface PluginRegistry {

    /** Taking a registrar marks the name as registered. */
    Registrar registrarFor(String pluginKey);

    boolean hasPlugin(String pluginKey);

    /** What a plugin registered by name gets. */
    interface Registrar {
        BinaryMessenger messenger();

        /** The application context. */
        Context context();
    }

    /** Gets the results of activities started for a result; returns whether it handled one. */
    interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Gets the intents the activity receives after its start; returns whether it handled one. */
    interface NewIntentListener {
        boolean onNewIntent(Intent intent);
    }

    /** Gets the answers to permission requests; returns whether it handled one. */
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
