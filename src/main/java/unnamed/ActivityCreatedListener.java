/*
 * Listener callback that gets each created activity together with its saved-state bundle.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityCreatedListener
        extends LifecycleListener {
    public void onActivityCreated(
            Activity paramActivity,
            Bundle paramBundle);
}
