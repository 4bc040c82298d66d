// Stands in for the Flutter embedding: the loader that readies the engine's files before the
// first engine starts. There are none here; it only notes that it was started.
package io.flutter.embedding.engine.loader;

import android.content.Context;

/** Started once per process; later starts are ignored. */
public final class FlutterLoader {

    private Context applicationContext;

    public synchronized void startInitialization(Context applicationContext) {
        if (this.applicationContext != null) {
            return;
        }
        this.applicationContext = applicationContext.getApplicationContext();
    }
}
