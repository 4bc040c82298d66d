/*
 * Listener callback that gets an activity whose instance state is being saved.
 */
package unnamed;

import android.app.Activity;

public interface SaveStateListener
        extends LifecycleListener {
    public void onActivitySaveInstanceState(
            Activity paramActivity);
}
