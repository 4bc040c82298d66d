package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An immutable map that keeps the order in which its entries were put. Mutators throw
 * UnsupportedOperationException.
 */
public final class AxisMap<K, V> extends AbstractMap<K, V> {
  private final Map<K, V> entries;

  AxisMap(LinkedHashMap<K, V> entries) {
    this.entries = Collections.unmodifiableMap(entries);
  }

  public static <K, V> AxisMapBuilder<K, V> builder() {
    return new AxisMapBuilder<>();
  }

  /** A map of one entry. */
  public static <K, V> AxisMap<K, V> of(K key, V value) {
    AxisMapBuilder<K, V> builder = new AxisMapBuilder<>();
    builder.put(key, value);
    return builder.build();
  }

  @Override
  public final Set<Map.Entry<K, V>> entrySet() {
    return entries.entrySet();
  }

  @Override
  public final V get(Object key) {
    return entries.get(key);
  }

  @Override
  public final boolean containsKey(Object key) {
    return entries.containsKey(key);
  }
}
