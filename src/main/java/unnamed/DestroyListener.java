/*
 * Listener callback for a destroy event that carries no arguments.
 */
package unnamed;

public interface DestroyListener
        extends LifecycleListener {
    public void onDestroy();
}
