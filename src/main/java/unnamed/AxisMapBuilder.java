package unnamed;

import java.util.LinkedHashMap;

/**
 * Collects the entries of an AxisMap. Null keys are rejected, and build throws
 * IllegalArgumentException when a key was put twice.
 */
public final class AxisMapBuilder<K, V> {
  private final LinkedHashMap<K, V> entries = new LinkedHashMap<>();
  private K duplicate;

  public AxisMapBuilder() {}

  public final AxisMapBuilder<K, V> put(K key, V value) {
    if (key == null) {
      throw new NullPointerException("null key");
    }
    if (entries.containsKey(key) && duplicate == null) {
      duplicate = key;
    }
    entries.put(key, value);
    return this;
  }

  public final AxisMap<K, V> build() {
    if (duplicate != null) {
      throw new IllegalArgumentException("Multiple entries with same key: " + duplicate);
    }
    return new AxisMap<>(new LinkedHashMap<>(entries));
  }
}
