package unnamed;

import android.os.Bundle;

/** An analytics event: its name, origin, parameters and the time it happened. */
public final class EventData {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestampMillis;

    public EventData(String name, String origin, Bundle params, long timestampMillis) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestampMillis = timestampMillis;
    }
}
