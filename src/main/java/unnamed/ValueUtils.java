/*
 * Argument-count checks and number and object conversions for the script language's built-in
 * functions.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for built-in script functions.
 */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static void checkArgCount(String function, int count, List<Value> args) {
        if (args.size() != count) {
            // For example, "add" with two expected and three given throws "add operation requires
            // 2 parameters found 3".
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    function, count, args.size()));
        }
    }

    /** Drops the fraction towards zero; NaN becomes 0. */
    public static double truncate(Double value) {
        if (value == null || value.isNaN()) {
            return 0;
        }
        // Infinities and both zeros come back unchanged; otherwise 2.7 gives 2.0 and -2.7 gives
        // -2.0, rounding towards zero.
        if (value.isInfinite() || value == 0) {
            return value;
        }
        return value > 0 ? Math.floor(value) : Math.ceil(value);
    }

    /** Nested objects become nested maps; numbers stay numbers and everything else its text. */
    public static Map<String, Object> toMap(ObjectValue object) {
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Value> entry : object.properties.entrySet()) {
            Value value = entry.getValue();
            Object converted;
            if (value instanceof ObjectValue) {
                converted = toMap((ObjectValue) value);
            } else if (!value.asNumber().isNaN()) {
                converted = value.asNumber();
            } else {
                converted = value.asString();
            }
            map.put(entry.getKey(), converted);
        }
        return map;
    }
}
