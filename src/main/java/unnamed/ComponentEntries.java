/*
 * Static factory for ComponentEntry pairs; the private constructor prevents instances.
 */
package unnamed;

/** Makes ComponentEntry pairs. */
public final class ComponentEntries {
    private ComponentEntries() {}

    public static <K, V> ComponentEntry<K, V> of(K key, V value) {
        return new ComponentEntry<>(key, value);
    }
}
