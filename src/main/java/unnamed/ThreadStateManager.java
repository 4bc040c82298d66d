package unnamed;

import java.util.List;

/**
 * Changes the state of an account's notification threads: the update, the event that caused it
 * (empty for an app call), the update source and the threads it applies to.
 */
public interface ThreadStateManager {
    void updateThreadState(ResolvedAccount account, MediaOptions update, String eventId, int source, List threads);
}
