package unnamed;

/** Hands a completed task to its delegate, whatever the task's outcome. */
public final class TaskRelay {
    public final Delegate delegate;

    public TaskRelay(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Takes a task once it has completed. */
    public interface Delegate {
        void onTaskComplete(ListenableTask task);
    }
}
