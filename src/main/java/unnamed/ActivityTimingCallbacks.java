/*
 * Stamps elapsed realtime for the first activity create, start and resume into the shared
 * StartupMetrics and sets the matching flag. A zero time field means not yet recorded, so each is
 * written at most once. After the first resume the callbacks unregister, so later activities leave
 * the metrics alone.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Records when the first activity of the process is created, started and resumed, then
 * unregisters itself.
 */
public final class ActivityTimingCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared with the code that reads the times; this class only fills fields that are still zero.
     */
    private final StartupMetrics metrics;
    private final Application application;

    public ActivityTimingCallbacks(StartupMetrics metrics, Application application) {
        this.metrics = metrics;
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Zero marks the field unset, so a time already recorded is kept and the flag is set only
        // alongside the first write.
        if (metrics.firstActivityCreateTimeMs == 0L) {
            metrics.firstActivityCreateTimeMs = SystemClock.elapsedRealtime();
            metrics.timingFlags.activityCreateRecorded = true;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Same once-only rule as for creation: the start time is written only while it is still
        // zero.
        if (metrics.firstActivityStartTimeMs == 0L) {
            metrics.firstActivityStartTimeMs = SystemClock.elapsedRealtime();
            metrics.timingFlags.activityStartRecorded = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (metrics.firstActivityResumeTimeMs == 0L) {
            metrics.firstActivityResumeTimeMs = SystemClock.elapsedRealtime();
            metrics.timingFlags.activityResumeRecorded = true;
        }
        // Only the first activity matters, so nothing is recorded after its first resume.
        application.unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * Pause, stop, save and destroy are not timed.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
