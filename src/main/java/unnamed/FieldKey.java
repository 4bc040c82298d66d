/*
 * Identifies a named field together with a map of properties keyed by their class. Equality and
 * hashing cover both the name and the whole map. freeze makes a map that later changes to the
 * caller's copy cannot reach.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Names a field of an encoded object, with its properties (such as its protobuf tag) by type.
 */
public final class FieldKey {
    public final String name;
    private final Map<Class<?>, Object> properties;

    /**
     * The map is kept as passed; freeze is how a caller gets one that later changes to its own map
     * don't affect.
     */
    public FieldKey(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(name);
    }

    /** The property of the given type, or null. */
    public final <T> T getProperty(Class<T> type) {
        // A type that is not in the map gives null, because Class.cast passes null through; a
        // value stored under this key that is not of the type throws ClassCastException.
        return type.cast(properties.get(type));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FieldKey)) {
            return false;
        }
        FieldKey key = (FieldKey) other;
        return name.equals(key.name) && properties.equals(key.properties);
    }

    @Override
    public final int hashCode() {
        // Built from the same two parts as equals, so keys that are equal hash alike.
        return name.hashCode() * 1000003 ^ properties.hashCode();
    }

    @Override
    public final String toString() {
        // Shows only the property values, without their classes.
        return "FieldKey{name=" + name + ", properties=" + properties.values() + "}";
    }

    static Map<Class<?>, Object> freeze(Map<Class<?>, Object> properties) {
        // An empty map becomes the shared Collections.emptyMap; otherwise the entries are copied
        // before wrapping, so the result stays the same when the argument changes.
        return properties.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(properties));
    }
}
