/*
 * Listener callback for a resume event that carries no arguments.
 */
package unnamed;

public interface ResumeListener
        extends LifecycleListener {
    public void onResume();
}
