/*
 * Keeps one shared, eagerly created instance that holds a thread-safe map from integer keys to
 * long timestamps. It serves callers a task-backed future of an optional map snapshot through
 * TimestampSource, and every call hands back the same task object.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CustomTimestampLogger implements TimestampSource {
    /**
     * Concurrent map, so several threads can record timestamps without external locking.
     */
    public final ConcurrentHashMap<Integer, Long> timestamps;
    public final Task<OptionalValue<Map<Integer, Long>>> snapshotSubject = Task.create();

    public static final FluentLogger LOGGER_NAME = FluentLogger.forClassName("com/google/android/flutter/plugins/primes/CustomTimestampLogger");

    public static final CustomTimestampLogger INSTANCE = new CustomTimestampLogger();

    // Creates the single instance.
    private CustomTimestampLogger() {
        ConcurrentHashMap<Integer, Long> concurrentMap = new ConcurrentHashMap<>();
        this.timestamps = concurrentMap;
    }

    @Override
    public final ObservableFuture<OptionalValue<Map<Integer, Long>>> timestampsFuture() {

        // The field itself is returned, so every caller observes the same completion.
        return this.snapshotSubject;
    }
}
