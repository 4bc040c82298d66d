// Stands in for the Flutter embedding: engines kept by id for the life of the process.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/** Engines started ahead of their screens, found again by id. */
public final class FlutterEngineCache {

    private static final FlutterEngineCache instance = new FlutterEngineCache();

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    private FlutterEngineCache() {}

    public static FlutterEngineCache getInstance() {
        return instance;
    }

    public synchronized boolean contains(String engineId) {
        return engines.containsKey(engineId);
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }

    public synchronized void clear() {
        engines.clear();
    }

    /** A null engine removes the id. */
    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine == null) {
            engines.remove(engineId);
        } else {
            engines.put(engineId, engine);
        }
    }
}
