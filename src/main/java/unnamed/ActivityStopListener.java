/*
 * A lifecycle listener that is also told when an Activity stops.
 */
package unnamed;

import android.app.Activity;

public interface ActivityStopListener
        extends LifecycleListener {
    public void onActivityStopped(
            Activity paramActivity);
}
