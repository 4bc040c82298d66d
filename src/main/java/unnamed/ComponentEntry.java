package unnamed;

import java.util.AbstractMap;

/** An unmodifiable key and value pair, put into a map by CollectionsCompat.putAll. */
public final class ComponentEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    ComponentEntry(K key, V value) {
        super(key, value);
    }
}
