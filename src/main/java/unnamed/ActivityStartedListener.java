/*
 * Listener callback that gets each activity as it is started.
 */
package unnamed;

import android.app.Activity;

public interface ActivityStartedListener
        extends LifecycleListener {
    public void onActivityStarted(
            Activity paramActivity);
}
