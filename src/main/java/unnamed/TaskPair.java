package unnamed;

/**
 * A task listener and the lock it is called under; a continuation keeps its result task in lock
 * instead.
 */
public final class TaskPair {
    public final Object lock;
    public volatile Object listener;

    public TaskPair(Object lock, Object listener) {
        this.lock = lock;
        this.listener = listener;
    }
}
