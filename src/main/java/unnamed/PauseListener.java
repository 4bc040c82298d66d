/*
 * Listener callback for a pause event that carries no arguments.
 */
package unnamed;

public interface PauseListener
        extends LifecycleListener {
    public void onPause();
}
