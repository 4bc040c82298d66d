package unnamed;

import java.util.Map;

/** Small helpers for filling maps. */
public final class CollectionsCompat {
    private CollectionsCompat() {}

    /** A HashMap capacity that holds expectedSize entries without growing. */
    public static int capacityFor(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) (expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }

    /** Puts every entry into the map; a later entry replaces an earlier one with the same key. */
    public static <K, V> void putAll(Map<K, V> map, Map.Entry<? extends K, ? extends V>[] entries) {
        for (Map.Entry<? extends K, ? extends V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
    }
}
