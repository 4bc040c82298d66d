package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Computes the value of each key once, on first use, and keeps it. */
public final class Memoizer<K, V> {
    private final Function<K, V> compute;
    private final Map<K, V> values = new HashMap<>();

    public Memoizer(Function<K, V> compute) {
        this.compute = compute;
    }

    public synchronized V get(K key) {
        V value = values.get(key);
        if (value == null) {
            value = compute.apply(key);
            values.put(key, value);
        }
        return value;
    }
}
