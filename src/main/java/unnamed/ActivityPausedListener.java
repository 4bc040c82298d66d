/*
 * Listener callback that gets each activity as it is paused.
 */
package unnamed;

import android.app.Activity;

public interface ActivityPausedListener
        extends LifecycleListener {
    public void onActivityPaused(
            Activity paramActivity);
}
