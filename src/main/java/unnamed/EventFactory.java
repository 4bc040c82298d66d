package unnamed;

import android.os.Bundle;

/** Makes analytics events from what a caller logs. */
public final class EventFactory {
    /**
     * The event named name logged by origin at timeMillis; source says where the parameters came
     * from and is not kept, nor is the flag asking to copy the parameters, which always are.
     */
    public EventData createEvent(String origin, String name, Bundle params, String source, long timeMillis, boolean copy) {
        return new EventData(name, origin, params == null ? new Bundle() : new Bundle(params), timeMillis);
    }
}
