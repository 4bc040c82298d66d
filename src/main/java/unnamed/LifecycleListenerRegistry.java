/*
 * Dispatches an application's activity lifecycle callbacks to registered listeners, each receiving
 * only the calls of the listener interfaces it implements. The registry hooks itself into the
 * Application when constructed, so events flow from then on, and listeners may be added at any
 * time after. Listeners are called in registration order, directly on the thread that delivers the
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Activity lifecycle callbacks passed on to registered listeners: each listener gets the events
 * of the listener interfaces it implements.
 */
public final class LifecycleListenerRegistry implements Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list lets register run during a dispatch without a
     * ConcurrentModificationException; a listener added then first hears the next event.
     */
    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Each instance registers itself with the application separately and dispatches only to its
     * own listeners.
     */
    public LifecycleListenerRegistry(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void register(LifecycleListener listener) {
        listeners.add(Checks.checkNotNull(listener));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (LifecycleListener listener : listeners) {
            if (listener instanceof ActivityCreatedListener) {
                ((ActivityCreatedListener) listener).onActivityCreated(activity, savedInstanceState);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener instanceof ActivityStartedListener) {
                ((ActivityStartedListener) listener).onActivityStarted(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (LifecycleListener listener : listeners) {
            // Resume listeners are told without the activity.
            if (listener instanceof ResumeListener) {
                ((ResumeListener) listener).onResume();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (LifecycleListener listener : listeners) {
            // A listener implementing both pause interfaces gets the activity-aware call first,
            // then onPause.
            if (listener instanceof ActivityPausedListener) {
                ((ActivityPausedListener) listener).onActivityPaused(activity);
            }
            if (listener instanceof PauseListener) {
                ((PauseListener) listener).onPause();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener instanceof ActivityStopListener) {
                ((ActivityStopListener) listener).onActivityStopped(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (LifecycleListener listener : listeners) {
            // Only the activity is passed on; the outState bundle is not.
            if (listener instanceof SaveStateListener) {
                ((SaveStateListener) listener).onActivitySaveInstanceState(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (LifecycleListener listener : listeners) {
            if (listener instanceof ActivityDestroyedListener) {
                ((ActivityDestroyedListener) listener).onActivityDestroyed(activity);
            }
        }
    }
}
