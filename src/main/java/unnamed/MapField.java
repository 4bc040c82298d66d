package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map field's entries, in insertion order. Like {@link ProtoList} it freezes once built. */
public final class MapField<K, V> extends LinkedHashMap<K, V> {
    /** The shared empty, unmodifiable map such a field starts with. */
    public static final MapField EMPTY = new MapField<>();

    static {
        EMPTY.makeImmutable();
    }

    private boolean modifiable = true;

    MapField() {
    }

    public final boolean isModifiable() {
        return modifiable;
    }

    public final void makeImmutable() {
        modifiable = false;
    }

    /** A modifiable copy holding the same entries. */
    public final MapField<K, V> mutableCopy() {
        MapField<K, V> copy = new MapField<>();
        copy.putAll(this);
        return copy;
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final V put(K key, V value) {
        ensureModifiable();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        ensureModifiable();
        super.putAll(map);
    }

    @Override
    public final V remove(Object key) {
        ensureModifiable();
        return super.remove(key);
    }

    @Override
    public final void clear() {
        ensureModifiable();
        super.clear();
    }
}
