package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Map bindings: a map of keys to providers, read as a map of keys to values. */
final class ProviderMaps {
  private ProviderMaps() {}

  /** A map sized for the given number of entries, keeping their insertion order. */
  static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
    return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f) + 1);
  }

  /** Each get() resolves every entry's provider into a new unmodifiable map. */
  static <K, V> InstanceProvider<Map<K, V>> mapProvider(Map<K, InstanceProvider<V>> providers) {
    Map<K, InstanceProvider<V>> entries = Collections.unmodifiableMap(new LinkedHashMap<>(providers));
    return () -> {
      Map<K, V> values = newLinkedHashMap(entries.size());
      for (Map.Entry<K, InstanceProvider<V>> entry : entries.entrySet()) {
        values.put(entry.getKey(), entry.getValue().get());
      }
      return Collections.unmodifiableMap(values);
    };
  }
}
