// Stands in for the Flutter embedding: the process-wide holder of the embedding's shared parts.
package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

/** Holds the one loader of the process. */
public final class FlutterInjector {

    private static FlutterInjector instance;

    private final FlutterLoader flutterLoader = new FlutterLoader();

    private FlutterInjector() {}

    public static synchronized FlutterInjector instance() {
        if (instance == null) {
            instance = new FlutterInjector();
        }
        return instance;
    }

    public FlutterLoader flutterLoader() {
        return flutterLoader;
    }
}
