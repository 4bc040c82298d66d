package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The events scripts logged in one run, with the event being edited and its original.
 */
public final class EventBatch {
    public final List<LoggedEvent> events = new ArrayList<>();
    public LoggedEvent current = new LoggedEvent("", 0, new HashMap<>());
    public LoggedEvent original = new LoggedEvent("", 0, new HashMap<>());
}
