/*
 * A value type for one logged event: equals and hashCode both use name, timestamp and params, so
 * two events with equal contents count as one in sets or as map keys.
 */
package unnamed;

import java.util.Map;

/**
 * An event a script logged: its name, time in milliseconds and parameters.
 */
public final class LoggedEvent {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public LoggedEvent(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LoggedEvent)) {
            return false;
        }
        LoggedEvent event = (LoggedEvent) other;
        return name.equals(event.name) && timestamp == event.timestamp && params.equals(event.params);
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, with the usual multiplier of 31.
        return (name.hashCode() * 31 + Long.hashCode(timestamp)) * 31 + params.hashCode();
    }
}
