package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A script object: named properties in the order they were set.
 */
public final class ObjectValue implements Value {
    public final Map<String, Value> properties = new LinkedHashMap<>();

    @Override
    public final String asString() {
        return "[object Object]";
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }
}
