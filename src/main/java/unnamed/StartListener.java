package unnamed;

/**
 * Lifecycle listener notified on start; the method takes no arguments at all.
 */
public interface StartListener
        extends LifecycleListener {
    public void onStart();
}
