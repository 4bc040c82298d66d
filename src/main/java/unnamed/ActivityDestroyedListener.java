/*
 * Listener callback that gets each activity as it is destroyed.
 */
package unnamed;

import android.app.Activity;

public interface ActivityDestroyedListener
        extends LifecycleListener {
    public void onActivityDestroyed(
            Activity paramActivity);
}
