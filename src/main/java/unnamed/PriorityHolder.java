package unnamed;

/** The thread priority work runs at; 0 keeps the thread's own priority. */
public final class PriorityHolder {
    public final int priority;

    public PriorityHolder(int priority) {
        this.priority = priority;
    }
}
