package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an unmodifiable map that keeps the order its entries were put in. */
final class FixedMapBuilder<K, V> {
  private final LinkedHashMap<K, V> entries;

  FixedMapBuilder(int expectedSize) {
    this.entries = ProviderMaps.newLinkedHashMap(expectedSize);
  }

  /** A repeated key or a null key or value throws. */
  FixedMapBuilder<K, V> put(K key, V value) {
    if (key == null || value == null) {
      throw new NullPointerException("null key or value");
    }
    if (entries.put(key, value) != null) {
      throw new IllegalArgumentException("duplicate key: " + key);
    }
    return this;
  }

  Map<K, V> build() {
    return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
  }
}
