package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a field key from a name and properties; a property replaces one of the same type.
 */
public final class DescriptorBuilder {
    private final String name;
    private final Map<Class<?>, Object> properties = new HashMap<>();

    DescriptorBuilder(String name) {
        this.name = name;
    }

    public final DescriptorBuilder putAnnotation(Object property) {
        properties.put(property.getClass(), property);
        return this;
    }

    public final FieldKey buildKey() {
        return new FieldKey(name, FieldKey.freeze(properties));
    }
}
