package unnamed;

/** Told when a task was canceled. */
public interface CanceledListener {
    void onCanceled();
}
