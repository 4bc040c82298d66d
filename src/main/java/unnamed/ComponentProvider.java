package unnamed;

import io.flutter.embedding.engine.FlutterEngine;

/** Implemented by the application: registers the app's plugins on the engine the activity shows. */
public interface ComponentProvider {
    void registerPlugins(FlutterEngine flutterEngine);
}
