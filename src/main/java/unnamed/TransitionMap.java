package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Collects the values allowed for each key and builds an unmodifiable map of them. */
public final class TransitionMap<K, V> {
  private final Map<K, Set<V>> entries = new LinkedHashMap<>();

  public final TransitionMap<K, V> putValues(K key, Set<V> values) {
    entries.put(key, values);
    return this;
  }

  public final Map<K, Set<V>> build() {
    return Collections.unmodifiableMap(new LinkedHashMap<>(entries));
  }
}
