package unnamed;

import java.util.List;

/**
 * Work items run in the order they were added. A drain runs every item queued so far; the list
 * is created on first use.
 */
public final class TaskQueue {
    /** The queued Runnables; null until the first add. */
    public Object items;
    private boolean drainScheduled;

    /** Forgets a drain that was asked for, since the caller drains now. */
    public void reset() {
        drainScheduled = false;
    }

    /** Marks a drain as under way, so no second one is asked for meanwhile. */
    public void prepare() {
        drainScheduled = true;
    }

    /** Runs the queued items, including those queued while it runs, and empties the queue. */
    public void drain() {
        List<Runnable> queue = (List<Runnable>) items;
        while (queue != null && !queue.isEmpty()) {
            queue.remove(0).run();
        }
        drainScheduled = false;
    }
}
